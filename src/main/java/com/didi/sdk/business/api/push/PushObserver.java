package com.didi.sdk.business.api.push;

/**
 * Receives every message that arrives on the push channel; the observer picks the message types
 * it decodes into T.
 */
public interface PushObserver<T> {

    void onReceive(int msgType, byte[] data);
}
