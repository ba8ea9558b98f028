package com.lorvitix.yifenceng.retrofit;

/**
 * 服务器返回的错误: an answer whose code is none of the known ones, with the server's message.
 */
public class HttpException extends RuntimeException {

    private int code;

    public HttpException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
