/*
 * Receives the Payload a Loader delivers once loading finishes.
 */
package com.didi.payment.base.loader;

/**
 * 加载结果回调
 */
public interface Callback {
    void onLoad(Payload payload);
}
