/*
 * Shows subtitle entries as start time, end time and text, and removes a row when its delete icon
 * is tapped. The caller fills the list with setItems or addItem, and the adapter keeps its own
 * copy from then on. A delete first hands the row's binding to the registered listener, then drops
 * the entry and animates the removal. The caller's list is never touched.
 */
package com.dravetix.videoedit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.videoedit.R
import com.dravetix.videoedit.databinding.ItemZimuBinding
import com.dravetix.videoedit.viewholder.BindingViewHolder
import com.solneto.xbqcore.utils.TimeUtils
import unnamed.ZiMu

/**
 * 字幕列表。持有自己的一份字幕；点删除时先通知监听者，再删去这一行
 */
class VideoAddSubtitlesAdapter(val context: Context) : RecyclerView.Adapter<BindingViewHolder<ItemZimuBinding>>() {
    /**
     * A private copy: deletions change only this list, and later changes to a list passed to
     * setItems do not reach it.
     */
    private val items = ArrayList<ZiMu>()
    private var listener: OnDeleteClickListener? = null

    fun setItems(list: List<ZiMu>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addItem(zimu: ZiMu) {
        items.add(zimu)
        // The new entry is last, so its index is size - 1, for example 2 after the third add.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Returns null for an index out of range instead of throwing.
     */
    fun getItem(position: Int): ZiMu? = items.getOrNull(position)

    fun setOnDeleteClickListener(listener: OnDeleteClickListener) {
        this.listener = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder<ItemZimuBinding>(LayoutInflater.from(context).inflate(R.layout.item_zimu, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder<ItemZimuBinding>, position: Int) {
        val zimu = items[position]
        holder.binding.tvStartTime.text = TimeUtils.formatMinutesSeconds(zimu.start)
        holder.binding.tvEndTime.text = TimeUtils.formatMinutesSeconds(zimu.end)
        holder.binding.tvContent.text = zimu.text
        holder.binding.ivDelete.setOnClickListener {
            // Read at tap time rather than captured at bind time, because earlier deletions shift
            // the rows below.
            val index = holder.bindingAdapterPosition
            // NO_POSITION means the row is already leaving the list, so a second tap does nothing.
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            // The listener runs before removal, while the binding still shows the deleted entry.
            listener?.onDeleteClick(holder.binding)
            items.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    interface OnDeleteClickListener {
        fun onDeleteClick(itemBinding: ItemZimuBinding)
    }
}
