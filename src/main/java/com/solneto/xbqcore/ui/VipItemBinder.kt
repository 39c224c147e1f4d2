/*
 * Wraps an inflated product cell view in a TypedBindingViewHolder, as a function value from view
 * to holder.
 */
package com.solneto.xbqcore.ui

import android.view.View
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.databinding.ItemVipProductBinding

/**
 * 会员商品格子的 ViewHolder
 */
class VipItemBinder : (View) -> TypedBindingViewHolder<ItemVipProductBinding> {

  override fun invoke(view: View): TypedBindingViewHolder<ItemVipProductBinding> =
      TypedBindingViewHolder(view)
}
