/*
 * Stores the passed product in the shared reference only when it is checked; an unchecked product
 * leaves the previous value unchanged.
 */
package com.solneto.xbqcore.ui

import com.solneto.xbqcore.net.common.vo.ProductVO
import kotlin.jvm.internal.Ref

/**
 * 回调
 * 记录被选中的商品
 */
class VIPIdentificationPayVipCallback(private val product: Ref.ObjectRef<ProductVO?>)
  : (ProductVO) -> Unit {

  override fun invoke(item: ProductVO) {
    if (item.isChecked) {
      product.element = item
    }
  }
}
