/*
 * Posts a launch-timing model as JSON to a remote endpoint, but only once SchemeHandler has stored
 * an enabling flag in SchemePrefs. A single lazily created instance holds the Android context,
 * which must be set before upload. upload checks the flag; doUpload builds the body from the
 * stored job id, the combined version string and the model, then sends it asynchronously and only
 * logs the outcome.
 */
package com.didi.tools.performance.scheme;

import android.content.Context;

import com.didi.tools.performance.scheme.model.StartUploadModel;
import com.didi.tools.performance.scheme.util.JsonUtil;
import com.didi.tools.performance.scheme.util.SchemeLogger;
import com.didi.tools.performance.scheme.util.SchemePrefs;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SchemeUploader {

    private final MediaType jsonMediaType = MediaType.parse("application/json; charset=utf-8");
    /**
     * Set by setContext and also read by SchemeHandler; the first SchemePrefs instance is built
     * from it.
     */
    private Context context;
    private SchemePrefs prefs;

    private SchemeUploader() {

    }

    public static SchemeUploader getInstance() {
        return InstanceHolder.instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context ctx) {
        context = ctx;
    }

    public void upload(StartUploadModel model) {
        // Fetches the shared prefs on each call; if none exist yet, context must be non-null here.
        prefs = SchemePrefs.getInstance(context);
        if (!prefs.getBoolean(SchemePrefs.enableUploadFlagKey, false)) {
            return;
        }
        doUpload(model);
    }

    private void doUpload(final StartUploadModel model) {
        SchemeLogger logger = SchemeLogger.getLogger();
        logger.info(SchemeConstants.TAG, "[doUpload] execute");
        OkHttpClient client = new OkHttpClient.Builder().build();
        Map<String, Object> paramsMap = new HashMap<>();
        // A job id that was never stored defaults to "0".
        String job_id = prefs.getString(SchemePrefs.jobIdKey, "0");
        // Joins the versions as app(build): for example, "6.1.0" and "123" give "6.1.0(123)", and
        // with neither stored the result is "()".
        String version = prefs.getString(SchemePrefs.appVersionKey, "") + "(" + prefs.getString(SchemePrefs.buildVersionKey, "") + ")";
        paramsMap.put(SchemePrefs.jobIdKey, job_id);
        paramsMap.put("data", model);
        paramsMap.put("version", version);
        String uploadData = JsonUtil.toJson(paramsMap);
        logger.info(SchemeConstants.TAG, "params [" + SchemePrefs.jobIdKey + "] = " + job_id);
        logger.info(SchemeConstants.TAG, "upload data" + uploadData);
        RequestBody body = RequestBody.create(jsonMediaType, uploadData);
        // The system property scheme.update_url, when set, points the upload elsewhere (runs and tests).
        Request request = new Request.Builder().url(System.getProperty("scheme.update_url", SchemeConstants.UPDATE_URL)).post(body).build();
        // enqueue returns at once and the callbacks run on an OkHttp worker thread, so the caller
        // never waits for or learns the result.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                logger.error(SchemeConstants.TAG, "upload fail ---> " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reached for every HTTP response whatever its status code; the body is not read,
                // only closed.
                response.close();
                logger.info(SchemeConstants.TAG, "upload success ---> boot_info = " + model.toString());
            }
        });
    }

    /**
     * Class loading makes creation of the single instance lazy and thread-safe without locks.
     */
    private static class InstanceHolder {
        private static final SchemeUploader instance = new SchemeUploader();
    }


}
