/*
 * Two config entries whose getKey values differ from the constant names; for example, WX_APPID has
 * the key wxappId.
 */
package com.solneto.xbqcore.constants;

/**
 * 服务端下发的配置项，key 为配置名
 */
public enum SysConfigEnum {
    DISABLE_ALIPAY("disableAlipay"),
    WX_APPID("wxappId");

    private final String key;

    SysConfigEnum(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
