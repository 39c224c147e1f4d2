package com.dravetix.videoedit.viewholder

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dravetix.videoedit.databinding.ItemVideoEditMemuBinding

/**
 * 编辑菜单的一项
 */
class VideoEditMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val viewBinding: ItemVideoEditMemuBinding = DataBindingUtil.bind(itemView)!!
}
