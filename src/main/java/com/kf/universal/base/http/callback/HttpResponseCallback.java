/*
 * Adapts the RPC layer's raw callback into a typed PayServiceCallback. onSuccess casts the result
 * to BaseResponse, and handleResponse then either parses its data field into responseClass and
 * delivers it, or turns a nonzero errno into an Error carrying the server's own code and message.
 * Connection failures, null parse results and any exception while handling are all reported as an
 * Error with code -1 and the localized network-failure string. A null callback is allowed, and
 * results are then only logged.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.JsonElement;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

public class HttpResponseCallback<T> implements RpcService.Callback {

    private static final String TAG = "HttpCallback";
    private final Context context;
    private final Class<T> responseClass;
    private final PayServiceCallback<T> callback;
    /**
     * Appears only in log messages, so it defaults to empty rather than null to keep those lines
     * readable.
     */
    private String requestTag = "";

    public HttpResponseCallback(Context context, Class<T> responseClass, final PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast assumes the RPC layer delivers a BaseResponse; any other type throws here,
        // before handleResponse's try block can catch it.
        this.handleResponse((BaseResponse) result);
    }

    public void handleResponse(BaseResponse response) {
        try {
            if (response.errno == 0) {
                JsonElement dataElement = response.data;
                // Missing data is treated as an empty JSON object, so a success with no payload
                // still goes through the parse instead of being skipped.
                String dataString = "{}";
                if (dataElement != null) {
                    dataString = dataElement.toString();
                }
                LogUtil.d(TAG, "success [" + requestTag + "] : " + dataString);
                if (callback != null) {
                    final T result = JsonUtil.objectFromJson(dataString, responseClass);
                    // A null parse result becomes a -1 failure, so onSuccess is never called with
                    // null.
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + requestTag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    // Server error codes and messages pass through unchanged, unlike local
                    // failures, which all use -1.
                    callback.onFail(new com.kf.universal.base.http.model.Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed parse, becomes the same -1 failure as a
            // connection error.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onFailure(IOException connectException) {
        LogUtil.d(TAG, "fail [" + requestTag + "] : " + connectException.getMessage());

        if (callback != null) {
            // This is the same -1 code used for parse failures, so callers cannot tell a transport
            // error from an unparsable body by the code alone.
            callback.onFail(new com.kf.universal.base.http.model.Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
