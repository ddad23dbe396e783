/*
 * Adapts RpcService.RpcCallback by routing onSuccess to handleSuccess and onFailure to
 * handleFailure, so subclasses implement only these two abstract methods.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * RPC CALL BACK 封装
 */
public abstract class RpcCallbackAdapter<T> implements RpcService.RpcCallback<T> {

    @Override
    public void onSuccess(T t) {
        handleSuccess(t);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleFailure(IOException e);

    public abstract void handleSuccess(T t);
}
