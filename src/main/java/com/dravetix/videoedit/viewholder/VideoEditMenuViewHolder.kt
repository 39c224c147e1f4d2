/*
 * Edit-menu item holder; viewBinding is a typed getter that returns the same object as binding on
 * every read.
 */
package com.dravetix.videoedit.viewholder

import android.view.View
import com.dravetix.videoedit.databinding.ItemVideoEditMemuBinding

/**
 * 编辑菜单的一项
 */
class VideoEditMenuViewHolder(itemView: View) : BindingViewHolder<ItemVideoEditMemuBinding>(itemView) {
    val viewBinding: ItemVideoEditMemuBinding get() = binding
}
