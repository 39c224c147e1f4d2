/*
 * Ways a paid feature is used; PREVIEW is currently the only one.
 */
package com.solneto.xbqcore.net;

/**
 * 会员功能的使用方式，试用次数按它分别计数
 */
public enum VipFunctionTypeEnum {
    PREVIEW
}
