/*
 * Binds the item view once at construction; the !! makes a null bind result throw there rather
 * than later.
 */
package com.dravetix.videoedit.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有列表项 binding 的 ViewHolder
 */
open class BindingViewHolder<T : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {
    val binding: T = DataBindingUtil.bind(view)!!
}
