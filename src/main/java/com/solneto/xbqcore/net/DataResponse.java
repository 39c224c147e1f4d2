/*
 * API result that adds a typed data payload to ApiResponse.
 */
package com.solneto.xbqcore.net;

/**
 * 带数据的接口返回
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public T getData() {
        return data;
    }
}
