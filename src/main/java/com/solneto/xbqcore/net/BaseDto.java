/*
 * Base request body that copies AuthUtils' token when each instance is constructed.
 */
package com.solneto.xbqcore.net;

import com.solneto.xbqcore.utils.AuthUtils;

/**
 * 请求体的基类，带上当前用户的 token
 */
public class BaseDto {
    private final String token = AuthUtils.getToken();
}
