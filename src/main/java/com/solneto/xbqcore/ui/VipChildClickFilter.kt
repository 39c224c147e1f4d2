/*
 * Given a product cell's holder, returns its llProductWrapper view, so the whole wrapper, not a
 * child inside it, is the click target for selection.
 */
package com.solneto.xbqcore.ui

import android.view.View
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.databinding.ItemVipProductBinding

/**
 * 点击商品格子即选中
 */
object VipChildClickFilter : (TypedBindingViewHolder<ItemVipProductBinding>) -> View {

  override fun invoke(holder: TypedBindingViewHolder<ItemVipProductBinding>): View =
      holder.itemBinding.llProductWrapper
}
