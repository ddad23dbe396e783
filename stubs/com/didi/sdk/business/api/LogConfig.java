// Stand-in for the log-upload SDK's settings (outside SDK): context, app key, upload server and crash formatter (the user is taken, not kept).
package com.didi.sdk.business.api;

import android.content.Context;

public class LogConfig {

    /**
     * Turns an uncaught throwable into the crash message that is logged.
     */
    public interface CrashFormatter {
        String format(Throwable throwable);
    }

    private final Context context;
    private final String appKey;
    private final String baseUrl;
    private final CrashFormatter crashFormatter;

    private LogConfig(Builder builder) {
        context = builder.context;
        appKey = builder.appKey;
        baseUrl = builder.baseUrl;
        crashFormatter = builder.crashFormatter;
    }

    public Context getContext() {
        return context;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public CrashFormatter getCrashFormatter() {
        return crashFormatter;
    }

    public static class Builder {
        private Context context;
        private String appKey;
        private String baseUrl;
        private CrashFormatter crashFormatter;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        /**
         * The phone and user id would tag the uploads; nothing is uploaded here.
         */
        public Builder setPhone(String phone) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setCrashFormatter(CrashFormatter crashFormatter) {
            this.crashFormatter = crashFormatter;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
