/*
 * A feature the user owns, parsed from JSON, with an optional expiry.
 */
package com.solneto.xbqcore.net.common.vo;

import com.solneto.xbqcore.constants.FeatureEnum;

/**
 * 用户拥有的功能；limitExpireTime 为真时到 expireTime（毫秒）为止有效
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    private boolean limitExpireTime;
    /**
     * Defaults to 0 when the field is missing.
     */
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
