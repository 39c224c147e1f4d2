/*
 * Concatenation-list item holder whose ivDelete getter reads the delete image view from the shared
 * binding on each access.
 */
package com.dravetix.videoedit.viewholder

import android.view.View
import android.widget.ImageView
import com.dravetix.videoedit.databinding.ItemToConcatVideoBinding

/**
 * 待拼接的一个视频：缩略图和删除按钮
 */
class VideoSpliceViewHolder(itemView: View) : BindingViewHolder<ItemToConcatVideoBinding>(itemView) {
    val ivDelete: ImageView get() = binding.ivDelete
}
