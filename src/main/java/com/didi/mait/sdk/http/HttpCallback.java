/*
 * Receives an asynchronous result: the value through onSuccess or the exception through onFailure.
 */
package com.didi.mait.sdk.http;

public interface HttpCallback<T> {
    void onSuccess(T result);

    void onFailure(Exception e);
}
