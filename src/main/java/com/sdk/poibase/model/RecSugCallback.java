package com.sdk.poibase.model;

import com.didichuxing.foundation.rpc.RpcService;

/**
 * 推荐/sug 请求的回调：onSuccess(T) 与 onFailure(IOException)
 */
public interface RecSugCallback<T> extends RpcService.RpcCallback<T> {
}
