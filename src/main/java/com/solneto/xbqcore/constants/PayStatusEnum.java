/*
 * Four payment states; ordinal() and compareTo follow this declaration order.
 */
package com.solneto.xbqcore.constants;

/**
 * 订单支付状态
 */
public enum PayStatusEnum {
    PENDING, PAID, REFUNDED, CLOSED
}
