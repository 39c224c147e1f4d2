/*
 * A single paid feature constant, with its display label read through getDesc.
 */
package com.solneto.xbqcore.constants;

/**
 * 付费功能
 */
public enum FeatureEnum {
    FILE_VIEWER("文件查看会员");

    private final String desc;

    FeatureEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
