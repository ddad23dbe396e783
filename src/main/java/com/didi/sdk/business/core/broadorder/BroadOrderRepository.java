/*
 * Sends the strive and refuse requests for a broadcast order through RpcService, and parses each
 * JSON reply with Gson into the result class the caller asks for. Both requests carry the order id
 * as "oid", and striving may add the anti-cheat payload as "cheat_data". The callback gets a model
 * on success and on failure alike: a transport failure or an empty reply becomes a built object
 * with errno ERRNO_NET, so callers branch on errno rather than on null.
 */
package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.model.BroadOrderCheatModel;
import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 播单请求：抢单和拒单，服务端返回 JSON
 */
public class BroadOrderRepository {
    public static final String METHOD_STRIVE = "order/strive";
    public static final String METHOD_REFUSE = "order/refuse";
    /** 抢单时订单已被取消 */
    public static final int ERRNO_ORDER_CANCELED = 2001;
    /** 网络失败 */
    public static final int ERRNO_NET = -1;

    private final Gson mGson = new Gson();

    /**
     * 请求结果，网络失败时也会回调一个 errno 为 ERRNO_NET 的结果
     */
    public interface ResultCallback<T> {
        void onResult(T result);
    }

    public void striveOrder(BroadOrder order, BroadOrderCheatModel cheatModel, ResultCallback<BroadOrderStriveResult> callback) {
        Map<String, Object> params = orderParams(order);
        if (cheatModel != null) {
            params.put("cheat_data", cheatModel.data);
        }
        request(METHOD_STRIVE, params, BroadOrderStriveResult.class, callback);
    }

    public void refuseOrder(BroadOrder order, ResultCallback<BroadOrderRefuseResponse> callback) {
        request(METHOD_REFUSE, orderParams(order), BroadOrderRefuseResponse.class, callback);
    }

    private static Map<String, Object> orderParams(BroadOrder order) {
        Map<String, Object> params = new HashMap<>();
        // A null order still puts the "oid" key into the map, with a null value.
        params.put("oid", order == null ? null : order.getOid());
        return params;
    }

    private <T> void request(String method, Map<String, Object> params, final Class<T> cls, final ResultCallback<T> callback) {
        RpcService.call(method, params, new RpcService.RpcCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // String.valueOf turns a null result into the text "null", which Gson parses to
                // null, so that case takes the "empty response" branch below.
                T model = mGson.fromJson(String.valueOf(result), cls);
                callback.onResult(model != null ? model : failure(cls, "empty response"));
            }

            @Override
            public void onFailure(IOException e) {
                callback.onResult(failure(cls, e.getMessage()));
            }
        });
    }

    private <T> T failure(Class<T> cls, String errmsg) {
        // Builds the failure as JSON and parses it into cls, so any result class with errno and
        // errmsg fields gets them filled. toJson quotes and escapes the message, and a null
        // message becomes JSON null. For example, the message "time out" gives
        // {"errno":-1,"errmsg":"time out"}.
        return mGson.fromJson("{\"errno\":" + ERRNO_NET + ",\"errmsg\":" + mGson.toJson(errmsg) + "}", cls);
    }
}
