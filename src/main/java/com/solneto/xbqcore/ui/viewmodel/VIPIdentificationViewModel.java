package com.solneto.xbqcore.ui.viewmodel;

import com.solneto.xbqcore.ui.CommonProductViewModel;

/**
 * 会员购买页：商品列表、下单和支付结果，与通用购买页相同
 */
public class VIPIdentificationViewModel extends CommonProductViewModel {
}
