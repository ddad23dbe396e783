/*
 * Turns SDK events into fire-and-forget stat posts. Each public report method fills an event map,
 * often deriving status or version from the configs it is given. It wraps that map with the shared
 * fields from buildBaseParams and hands the result to send. send enqueues a JSON POST on one
 * static OkHttp client and returns at once. Nothing is retried or returned to callers, and
 * failures reach only the log; awaitSent lets pending posts drain by polling that same client.
 */
package com.didi.mait.sdk.stat;

import android.text.TextUtils;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.util.MaitLog;
import com.google.gson.Gson;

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

/**
 * Builds one parameter map per SDK event. Fields shared by every event sit at the top level, and
 * event-specific fields are serialized into a JSON string under "attrs". Each map is then sent
 * to the stat URL.
 */
public class StatReporter {
    /**
     * Sent as the referer header of every post, through getBaseUrl.
     */
    public static final String BASE_URL = "https://stats.example";
    public static final String HOST_URL = "https://stats.example";
    /**
     * Written as pn in every event, through getDefaultTrackerName.
     */
    public static final String TRACKER_NAME = "mait_tracker";
    public static final String DEFAULT_TRACKER_NAME = "mait_tracker";

    /**
     * Target used when the system property read in getDefaultStatUrl is unset.
     */
    private static final String STAT_URL = "https://stats.example/golden/stat";
    private static final String DEFAULT_STAT_URL = "https://stats.example/golden/stat";

    /**
     * A single client shared by all reports; awaitSent watches its dispatcher to see whether posts
     * are still pending.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Written only by methods that derive the status themselves; the other methods pass the
     * caller's err or st through unchanged.
     */
    private static final int STATUS_FAIL = -1;
    private static final int STATUS_SUCCESS = 0;

    // 事件
    private static final String EVENT_INIT = "tech_mait_sdk_init";                                          // 集成 MAIT
    private static final String EVENT_LOCAL_INSTALL = "tech_mait_sdk_local_install";                        // 集成包安装
    private static final String EVENT_REMOTE_DOWNLOAD = "tech_mait_sdk_remote_download";                    // 远端配置拉取
    private static final String EVENT_REMOTE_INSTALL = "tech_mait_sdk_remote_install";                      // 远端配置安装
    private static final String EVENT_CUR_CONFIG = "tech_mait_sdk_cur_config";                              // 当前配置上报
    private static final String EVENT_LOAD = "tech_mait_sdk_load";                                          // 模块加载
    private static final String EVENT_MODULE_INSTALL = "tech_mait_sdk_module_install";                      // 模块安装
    private static final String EVENT_MODULE_DOWNLOAD = "tech_mait_sdk_module_download";                    // 模块下载
    private static final String EVENT_MODULE_CANCEL_INSTALL = "tech_mait_sdk_module_cancel_install";        // 取消模块安装

    // 参数名
    private static final String KEY_PN = "pn";
    private static final String KEY_UA = "ua";
    private static final String KEY_OT = "ot";
    private static final String KEY_E = "e";
    private static final String KEY_URL = "url";
    private static final String KEY_APP_ID = "app_id";
    private static final String TECH_MAIT_SDK = "tech_mait_sdk";
    private static final String KEY_MODULE_ID = "module_id";
    private static final String KEY_MODULE_VERSION = "module_version";
    private static final String KEY_STATIC_VERSION = "static_version";
    private static final String KEY_STATUS = "status";
    private static final String KEY_NATIVE_VERSION = "native_version";
    private static final String KEY_MODULES = "modules";
    private static final String KEY_ATTRS = "attrs";

    /**
     * Uses a fresh Gson per call. Any exception yields an empty string, so a report still goes out
     * with empty attrs instead of throwing into the caller.
     */
    private static String toJson2(Object o) {
        String json = "";
        try {
            json = new Gson().toJson(o);
        } catch (Exception ignored) {

        }
        return json;
    }

    /**
     * Headers are rebuilt for each request; source is passed on, but getBaseUrl ignores it.
     */
    private static Map<String, String> buildHeaders(int source) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("referer", getBaseUrl(source));
        return headers;
    }

    /**
     * POSTs one event as JSON to the stat URL, asynchronously; a failure is only logged.
     */
    private static void send(Map<String, Object> params, int source) {
        // The params map, whose attrs value is already a JSON string, is serialized again here, so
        // attrs arrives as an escaped string field rather than a nested object.
        Request.Builder builder = new Request.Builder().url(getDefaultStatUrl(source))
                .post(RequestBody.create(toJson2(params), MediaType.get("application/json")));
        for (Map.Entry<String, String> header : buildHeaders(source).entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        // enqueue returns at once and runs the call on OkHttp dispatcher threads; a failed post is
        // not retried.
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MaitLog.log("StatReporter", "report failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases the connection; the status code and body are never
                // read, so an HTTP error status is handled the same as success.
                response.close();
            }
        });
    }

    /**
     * Waits at most timeoutMs for the reports still on their way, e.g. before a crash ends the process.
     */
    public static void awaitSent(long timeoutMs) {
        // The deadline is absolute. For example, timeoutMs 500 at time T polls every 10 ms until
        // T+500, or until no call is running or queued. A timeoutMs of zero or less returns after
        // one check.
        long end = System.currentTimeMillis() + timeoutMs;
        try {
            while (CLIENT.dispatcher().runningCallsCount() + CLIENT.dispatcher().queuedCallsCount() > 0
                    && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
        } catch (InterruptedException e) {
            // Waiting stops early, and the interrupt flag is restored so the caller can still see
            // it.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * ua is read from Mait.userAgent each time an event is built, so a later change affects only
     * later events.
     */
    private static Map<String, Object> buildBaseParams(String event, int source) {
        Map<String, Object> map = new HashMap<>();
        map.put(KEY_PN, getDefaultTrackerName(source));
        map.put(KEY_UA, Mait.userAgent);
        map.put(KEY_OT, "android");
        map.put(KEY_E, event);
        return map;
    }

    /**
     * Joins id:version pairs with commas. For example, modules 3 at 1.0 and 7 at 2.1 give
     * "3:1.0,7:2.1". A null config or module list gives an empty string.
     */
    public static String joinModuleVersions(BundleConfig config) {
        String moduleVersions = "";

        if (config != null && config.modules != null) {
            for (BundleConfig.Module module : config.modules) {
                moduleVersions += String.valueOf(module.id) + ":" + module.version + ",";
            }
        }

        // Drops the trailing comma the loop always leaves, but only when something was appended.
        if (!TextUtils.isEmpty(moduleVersions)) {
            moduleVersions = moduleVersions.substring(0, moduleVersions.length() - 1);
        }

        return moduleVersions;
    }

    /**
     * 上报集成 MAIT
     */
    public static void reportInit(String appId, String nativeVersion, int err, int source) {
        // status carries err exactly as the caller gives it.
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATUS, err);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_INIT, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报集成包安装
     */
    public static void reportLocalInstall(String appId, String nativeVersion, BundleConfig staticConfig, BundleConfig overrideConfig, int err, int msg, int source) {
        // Events with err -100 or -101 are dropped here without being sent.
        if (err == -100 || err == -101) {
            return;
        }

        // When overrideConfig is given, its version is reported in place of staticConfig's; when
        // both are null the version is empty.
        if (overrideConfig != null) {
            staticConfig = overrideConfig;
        }
        String staticVersion = "";
        if (staticConfig != null) {
            staticVersion = staticConfig.version;
        }

        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, staticVersion);
        stat.put(KEY_STATUS, err);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_LOCAL_INSTALL, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报远端配置拉取
     */
    public static void reportRemoteDownload(String appId, String nativeVersion, BundleConfig serverConfig, int msg, int source) {
        // Status is derived only from whether serverConfig is null: a null config gives -1 with an
        // empty version and module list, anything else gives 0.
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, serverConfig != null ? serverConfig.version : "");
        stat.put(KEY_MODULES, joinModuleVersions(serverConfig));
        stat.put(KEY_STATUS, serverConfig == null ? STATUS_FAIL : STATUS_SUCCESS);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_REMOTE_DOWNLOAD, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报远端配置安装
     */
    public static void reportRemoteInstall(String appId, String nativeVersion, BundleConfig serverConfig, BundleConfig staticConfig, int err, int msg, int source) {
        // An err of -121 suppresses this report.
        if (err == -121) {
            return;
        }

        // Mind the direction: a non-null staticConfig replaces serverConfig, so both the reported
        // version and the module list then come from staticConfig.
        if (staticConfig != null) {
            serverConfig = staticConfig;
        }
        String staticVersion = "";
        if (serverConfig != null) {
            staticVersion = serverConfig.version;
        }

        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, staticVersion);
        stat.put(KEY_MODULES, joinModuleVersions(serverConfig));
        stat.put(KEY_STATUS, err);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_REMOTE_INSTALL, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报当前配置
     */
    public static void reportCurConfig(String appId, String nativeVersion, BundleConfig config, int msg, int source) {
        // Only the config version is sent for this event, with no status or module list.
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_CUR_CONFIG, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报模块加载情况
     */
    public static void reportLoad(String appId, String nativeVersion, BundleConfig config, String url, BundleConfig.Module module, int st, int source) {
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        // A null module is reported with id 0 and an empty version.
        stat.put(KEY_MODULE_ID, module != null ? module.id : 0l);
        stat.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // A missing module is reported as a failure; otherwise the caller's st is passed through.
        stat.put(KEY_STATUS, module != null ? st : STATUS_FAIL);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_LOAD, source);
        // url is the only field any report method adds at top level beside attrs.
        params.put(KEY_URL, url);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报模块安装
     */
    public static void reportModuleInstall(String appId, String nativeVersion, BundleConfig config, BundleConfig.Module module, int st, int msg, int source) {
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        stat.put(KEY_MODULE_ID, module != null ? module.id : 0l);
        stat.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // Unlike reportLoad, st passes through unchanged even when module is null.
        stat.put(KEY_STATUS, st);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_MODULE_INSTALL, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * 上报模块下载
     */
    public static void reportModuleDownload(String appId, String nativeVersion, String staticVersion, BundleConfig.Module module, boolean isSuccess, int msg, int source) {
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, staticVersion);
        stat.put(KEY_MODULE_ID, module != null ? module.id : 0l);
        stat.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        // isSuccess maps to 0 or -1.
        stat.put(KEY_STATUS, isSuccess ? STATUS_SUCCESS : STATUS_FAIL);
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_MODULE_DOWNLOAD, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * Reports a cancelled module install; unlike the other module events, it sends no status
     * field.
     */
    public static void reportModuleCancelInstall(String appId, String nativeVersion, BundleConfig config,
                                                 BundleConfig.Module module, int msg, int source) {
        Map<String, Object> stat = new HashMap<>();
        stat.put(KEY_APP_ID, appId);
        stat.put(KEY_NATIVE_VERSION, nativeVersion);
        stat.put(KEY_STATIC_VERSION, config != null ? config.version : "");
        stat.put(KEY_MODULE_ID, module != null ? module.id : 0l);
        stat.put(KEY_MODULE_VERSION, module != null ? module.version : "");
        String attrs = toJson2(stat);
        Map<String, Object> params = buildBaseParams(EVENT_MODULE_CANCEL_INSTALL, source);
        params.put(KEY_ATTRS, attrs);
        send(params, source);
    }

    /**
     * The source argument does not change the result. Every source maps to the same URL.
     */
    private static String getDefaultStatUrl(int source) {
        // 系统属性 mait.stat.url 可把上报指向其他服务（本机调试、测试）
        return System.getProperty("mait.stat.url", STAT_URL);
    }

    /**
     * Returns BASE_URL whatever source is given.
     */
    private static String getBaseUrl(int source) {
        return BASE_URL;
    }

    /**
     * Returns TRACKER_NAME whatever source is given.
     */
    private static String getDefaultTrackerName(int source) {
        return TRACKER_NAME;
    }

}
