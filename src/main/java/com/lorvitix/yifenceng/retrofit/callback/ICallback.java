package com.lorvitix.yifenceng.retrofit.callback;

/**
 * Result contract for a request: load while it is in progress, then success or fail.
 */
public interface ICallback<T> {
    /**
     * 请求结束后调用
     *
     * @param t code返回200 且data数据不为空
     */
    void success(T t);

    /**
     * 请求失败调用（网络失败、或者解析错误）
     *
     * @param msg
     */
    void fail(String msg);

    /***
     * 正在请求数据
     */
    void load();
}
