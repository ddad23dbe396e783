/*
 * Sends HTTP requests for this class and for KopHttpClient, which both call request with their JS
 * class name for error messages. request reads the url first and the callback last, then builds a
 * GET with query, a JSON POST, a GET saved to a file, or a multipart upload, and enqueues it.
 * OkHttp answers on its own thread, and deliver posts every result to the main looper before the
 * script callback runs.
 */
package com.didi.hummerx.comp;

import android.os.Handler;
import android.os.Looper;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.JSCallback;
import com.didi.hummer.context.NativeModule;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JS class HttpClient: get(url, [params], callback), post(url, params, callback),
 * download(url, filePath, callback) and upload(url, filePath, callback). The callback gets
 * (HTTP status, body) on the main thread; download gives the file path as body, and a failed
 * request gives (-1, error message).
 */
public class HttpClientModule implements NativeModule {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * A single static client serves every request from both JS classes.
     */
    private static final OkHttpClient client = new OkHttpClient();

    @Override
    public String getJSClassName() {
        return "HttpClient";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        request(getJSClassName(), method, args);
        return null;
    }

    /** Sends one request for HttpClient or KopHttpClient. */
    static void request(String jsClass, String method, Object... args) {
        String url = (String) args[0];
        // A middle argument exists only with three or more arguments: get(url, callback) leaves
        // param null and sends no query, while get(url, params, callback) uses args[1].
        Object param = args.length > 2 ? args[1] : null;
        JSCallback callback = (JSCallback) args[args.length - 1];
        Request.Builder builder = new Request.Builder();
        File file = null;
        switch (method) {
            case "get":
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                if (param instanceof Map) {
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) param).entrySet()) {
                        // Keys and values are turned into strings, so a number 3 becomes "3";
                        // HttpUrl encodes them into the query.
                        urlBuilder.addQueryParameter(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                    }
                }
                builder.url(urlBuilder.build());
                break;
            case "post":
                // Gson writes the params as the JSON body; a null param becomes the text null.
                builder.url(url).post(RequestBody.create(JSON, new Gson().toJson(param)));
                break;
            case "download":
                // For download and upload the middle argument is a local file path, so these
                // methods need three arguments.
                file = new File((String) param);
                builder.url(url);
                break;
            case "upload":
                File upload = new File((String) param);
                builder.url(url).post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", upload.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), upload))
                        .build());
                break;
            default:
                throw new IllegalArgumentException(jsClass + " has no method " + method);
        }
        // Copied into a final local so the anonymous callback can capture it; it is non-null only
        // for download.
        final File target = file;
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    // A download writes the body to the file only on a 2xx status; otherwise the
                    // body is delivered as text, as for the other methods.
                    if (target != null && r.isSuccessful()) {
                        try (OutputStream out = new FileOutputStream(target)) {
                            // The whole body is read into memory before it is written.
                            out.write(r.body().bytes());
                        }
                        deliver(callback, r.code(), target.getPath());
                    } else {
                        deliver(callback, r.code(), r.body().string());
                    }
                } catch (IOException e) {
                    // A failed body read or file write is reported like a network failure, as (-1,
                    // message).
                    onFailure(call, e);
                }
            }
        });
    }

    private static void deliver(JSCallback callback, int code, String data) {
        // A new Handler on the main looper for each delivery, so callback.call runs on the UI
        // thread after onResponse returns.
        new Handler(Looper.getMainLooper()).post(() -> callback.call(code, data));
    }
}
