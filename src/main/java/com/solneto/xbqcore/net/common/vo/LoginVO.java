/*
 * Login result parsed from JSON: user id, name, token, owned features, gold coin balance and
 * config strings.
 */
package com.solneto.xbqcore.net.common.vo;

import java.util.List;
import java.util.Map;

/**
 * 登录结果：用户、token、拥有的功能、金币和服务端配置
 */
public class LoginVO {
    private long userId;
    private String userName;
    private String token;
    private List<UserFeatureVO> userFeatures;
    /**
     * Integer rather than int, so a missing field stays null instead of 0.
     */
    private Integer goldCoin;
    private Map<String, String> configs;

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public List<UserFeatureVO> getUserFeatures() {
        return userFeatures;
    }

    /**
     * Features and gold coin are the only fields that can be replaced after parsing.
     */
    public void setUserFeatures(List<UserFeatureVO> userFeatures) {
        this.userFeatures = userFeatures;
    }

    public void setGoldCoin(Integer goldCoin) {
        this.goldCoin = goldCoin;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }
}
