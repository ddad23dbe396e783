package com.didi.mait.sdk.common;

/**
 * 泛型回调接口（单参数）
 * @param <T> 回调数据类型
 */
public interface Callback2<T> {
    /**
     * Receives only the result, with no status code, unlike CodeCallback.
     */
    void onResult(T result);
}
