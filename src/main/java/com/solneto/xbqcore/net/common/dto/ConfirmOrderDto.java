/*
 * Order request body for confirmOrder. It holds the product SKU, pay type, contact phone,
 * installed apps, discount and remark, plus the inherited token.
 */
package com.solneto.xbqcore.net.common.dto;

import com.solneto.xbqcore.constants.PayTypeEnum;
import com.solneto.xbqcore.net.BaseDto;

import java.math.BigDecimal;

/**
 * 下单参数。字段是公开的：微信小程序支付时逐个拼进查询串
 */
public class ConfirmOrderDto extends BaseDto {
    public String productSku;
    /**
     * Gson sends the enum as its constant name.
     */
    public PayTypeEnum payType;
    public String contactPhone;
    public String installedApps;
    /**
     * BigDecimal keeps the discount exact, so 0.10 is not sent as a binary float.
     */
    public BigDecimal discount;
    public String remark;

    public ConfirmOrderDto(String productSku, PayTypeEnum payType, String contactPhone,
                           String installedApps, BigDecimal discount, String remark) {
        this.productSku = productSku;
        this.payType = payType;
        this.contactPhone = contactPhone;
        this.installedApps = installedApps;
        this.discount = discount;
        this.remark = remark;
    }
}
