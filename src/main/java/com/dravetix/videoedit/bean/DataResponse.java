/*
 * An immutable result of a video operation, built only through the two factories. success carries
 * data and no message; error carries a message and null data.
 */
package com.dravetix.videoedit.bean;

/**
 * 视频处理的结果：成功时带新文件的路径，失败时带提示
 */
public class DataResponse<T> {
    private final boolean success;
    private final T data;
    private final String message;

    private DataResponse(boolean success, T data, String message) {
        this.success = success;
        this.data = data;
        this.message = message;
    }

    public static <T> DataResponse<T> success(T data) {
        // The message is null on success, so callers should read it only after isSuccess is false.
        return new DataResponse<>(true, data, null);
    }

    public static <T> DataResponse<T> error(String message) {
        return new DataResponse<>(false, null, message);
    }

    public boolean isSuccess() {
        return success;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
