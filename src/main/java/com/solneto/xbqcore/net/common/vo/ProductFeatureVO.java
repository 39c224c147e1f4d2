/*
 * A product's feature entry parsed from JSON. It has an amount-limit flag with a description, and
 * an expiry flag with a length and a unit.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.FeatureEnum;
import com.solneto.xbqcore.constants.TimeUnitEnum;

/**
 * 商品包含的功能
 */
public class ProductFeatureVO {
    private FeatureEnum feature;
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Stays 0 when the field is absent from the JSON.
     */
    private int expireLength;
    /**
     * Stays null when absent, so check it before use.
     */
    private TimeUnitEnum expireUnit;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public TimeUnitEnum getExpireUnit() {
        return expireUnit;
    }
}
