/*
 * Provides a paged RecyclerView adapter base whose helpers attach click and long-click handlers to
 * an item row's root view. Each handler forwards the item at the holder's current position, with
 * that position, to the shared itemListener.
 */
package com.weltefen.fileviewer.ui.adapter

import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.weltefen.fileviewer.databinding.ItemHomeFileBinding

abstract class BasePageAdapter<TData, TItemBinding : ViewDataBinding, VH : TypedBindingViewHolder<TItemBinding>>(mDiffer: DiffUtil.ItemCallback<TData>) :
    PagedListAdapter<TData, VH>(mDiffer) {
    var itemListener: ItemActionCallback<TData>? = null
    fun setItemLongClick(holder: TypedBindingViewHolder<ItemHomeFileBinding>) {
        holder.itemBinding.root.setOnLongClickListener {
            // The position is read when the event fires, not at bind time. If no item is loaded
            // there, the long click returns false and is not consumed.
            val item = getItem(holder.adapterPosition) ?: return@setOnLongClickListener false
            // The value onItemLongClick returns becomes the lambda's result, which tells the view
            // whether the long click was consumed.
            itemListener!!.onItemLongClick(item, holder.adapterPosition)
        }
    }

    fun setItemClick(holder: TypedBindingViewHolder<ItemHomeFileBinding>) {
        holder.itemBinding.root.setOnClickListener {
            val item = getItem(holder.adapterPosition)
            item?.let { itemListener?.onItemClick(it, holder.adapterPosition) }
        }
    }
}
