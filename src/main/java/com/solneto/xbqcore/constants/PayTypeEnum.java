/*
 * Three payment channels with no fields, identified only by name().
 */
package com.solneto.xbqcore.constants;

/**
 * 支付方式
 */
public enum PayTypeEnum {
    ALIPAY_APP, WXPAY_APP, MIAODAO_WXPAY
}
