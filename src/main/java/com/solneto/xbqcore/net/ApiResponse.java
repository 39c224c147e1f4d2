/*
 * Common API result holding a success flag and a message. ok() sets success. fail() leaves it
 * false and stores the message. message is package-visible so HttpUtils can fill it.
 */
package com.solneto.xbqcore.net;

/**
 * 接口返回的通用结构
 */
public class ApiResponse {
    private boolean success;
    /**
     * Starts empty rather than null.
     */
    String message = "";

    public boolean success() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public static ApiResponse ok() {
        ApiResponse response = new ApiResponse();
        response.success = true;
        return response;
    }

    public static ApiResponse fail(String message) {
        ApiResponse response = new ApiResponse();
        response.message = message;
        return response;
    }
}
