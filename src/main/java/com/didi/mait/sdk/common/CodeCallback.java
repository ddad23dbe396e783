package com.didi.mait.sdk.common;

/**
 * 带错误码的泛型回调接口
 * @param <T> 回调数据类型
 */
public interface CodeCallback<T> {
    /**
     * Passes an integer code together with the data, unlike Callback2.
     */
    void onResult(int code, T data);
}
