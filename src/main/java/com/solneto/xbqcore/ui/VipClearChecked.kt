/*
 * Sets one product's checked flag to false; usable as a function value.
 */
package com.solneto.xbqcore.ui

import com.solneto.xbqcore.net.common.vo.ProductVO

/**
 * 取消选中
 */
class VipClearChecked : (ProductVO) -> Unit {

  override fun invoke(item: ProductVO) {
    item.checked = false
  }
}
