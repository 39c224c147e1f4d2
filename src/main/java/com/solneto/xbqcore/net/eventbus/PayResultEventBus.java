/*
 * Payment result event built by chaining setters, for example new
 * PayResultEventBus().setSucceed(true).setOrderNo(no). Until set, succeeded is false and the order
 * number and message are null.
 */
package com.solneto.xbqcore.net.eventbus;

/**
 * 支付结果事件
 */
public class PayResultEventBus {
    private boolean succeed;
    private String orderNo;
    private String msg;

    public boolean isSucceed() {
        return succeed;
    }

    public PayResultEventBus setSucceed(boolean succeed) {
        this.succeed = succeed;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public PayResultEventBus setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getMsg() {
        return msg;
    }

    public PayResultEventBus setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
