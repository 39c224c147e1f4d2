/*
 * Sets up the product RecyclerView as a three-column grid backed by the activity's product list.
 * Binding styles each product as checked or unchecked. A child click marks the tapped product
 * checked and invalidates the list, so every row rebinds with the new styling.
 */
package com.solneto.xbqcore.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.recyclical.RecyclicalSetup
import com.afollestad.recyclical.itemdefinition.RealItemDefinition
import com.afollestad.recyclical.itemdefinition.onChildViewClick
import com.solneto.xbqcore.R
import com.solneto.xbqcore.base.TypedBindingViewHolder
import com.solneto.xbqcore.databinding.ItemVipProductBinding
import com.solneto.xbqcore.net.common.vo.ProductVO

/**
 * RecyclerView ui相关业务内容
 */
class VIPIdentificationRecyclerSetup(private val activity: VIPIdentificationActivity)
  : (RecyclicalSetup) -> Unit {

  override fun invoke(target: RecyclicalSetup) {
    target.run {
      // The click handler indexes this same list by adapter position, so the list order must match
      // the order shown on screen.
      withDataSource(activity.products)

      withLayoutManager(GridLayoutManager(activity, 3))

      RealItemDefinition<ProductVO, TypedBindingViewHolder<ItemVipProductBinding>>(
          this, ProductVO::class.java.name).apply {
        onBind(VipItemBinder()) { index, item ->
          itemBinding.tvCurrentPrice.text = item.price.toString()
          // Only the first feature is read, so each product needs at least one; length 12 with
          // unit desc "月" shows "12月".
          itemBinding.maker.text = item.productFeatures[0].expireLength.toString() +
              item.productFeatures[0].expireUnit.desc
          // The background, the price and unit colors, and the marker shape all switch on the same
          // checked flag.
          itemBinding.llProductWrapper.background = if (item.checked) {
            ContextCompat.getDrawable(activity, R.drawable.bg_common_product_item_checked)
          } else {
            ContextCompat.getDrawable(activity, R.drawable.bg_common_product_item)
          }
          itemBinding.tvCurrentPrice.setTextColor(
              if (item.checked) ContextCompat.getColor(activity, R.color.xbq_checked) else ContextCompat.getColor(activity, R.color.xbq_unchecked))
          itemBinding.tvUnit.setTextColor(
              if (item.checked) ContextCompat.getColor(activity, R.color.xbq_checked) else ContextCompat.getColor(activity, R.color.xbq_unchecked))
          itemBinding.maker.setBackgroundResource(
              if (item.checked) R.drawable.oval_theme else R.drawable.frame_theme)
        }
        onChildViewClick(VipChildClickFilter) { adapterPosition, _ ->
          // 设置选中
          val vo = activity.products[adapterPosition]
          activity.products.forEach(VipClearChecked())
          // The pass over all products runs first, so the tapped product's flag is set last and
          // stays true.
          vo.checked = true
          // Rebinds every row, so the newly checked item and any item unchecked by the earlier
          // pass both redraw.
          activity.products.invalidateAll()
        }
      }.also { itemDefinition -> registerItemDefinition(R.layout.item_vip_product, itemDefinition) }
    }
  }
}
