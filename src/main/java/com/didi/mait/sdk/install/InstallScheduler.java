/*
 * Asks the server for the download urls of a list of module keys with one asynchronous JSON POST
 * through a shared client. The url list or the exception goes to the callback on OkHttp's thread.
 * The returned Call lets the caller cancel, and a cancelled call ends in onFailure.
 */
package com.didi.mait.sdk.install;

import com.didi.mait.sdk.http.HttpCallback;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

//安装调度：向 STAR 服务查询模块的下载地址
class InstallScheduler {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** 应答：{"urls": [...]}，按 keys 的顺序 */
    private static class UrlsResponse {
        List<String> urls;
    }

    static Call fetchModuleUrls(String endpoint, String appKey, String channel, List<String> keys,
                                final HttpCallback<List<String>> callback) {
        // The body is {"appKey":…,"channel":…,"keys":[…]}, with keys in the caller's order.
        Map<String, Object> body = new HashMap<>();
        body.put("appKey", appKey);
        body.put("channel", channel);
        body.put("keys", keys);
        Request request = new Request.Builder().url(endpoint)
                .post(RequestBody.create(new Gson().toJson(body), MediaType.get("application/json")))
                .build();
        Call call = CLIENT.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                callback.onFailure(e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                List<String> urls;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        // A non-2xx status is thrown so it reaches the same onFailure path as a
                        // parse error.
                        throw new IOException("HTTP " + response.code());
                    }
                    urls = new Gson().fromJson(responseBody.string(), UrlsResponse.class).urls;
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                // Called outside the try so an exception from onSuccess is not reported as
                // onFailure; a body without urls gives null here.
                callback.onSuccess(urls);
            }
        });
        return call;
    }
}
