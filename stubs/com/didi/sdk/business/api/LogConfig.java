// Stand-in for the log-upload SDK's settings (outside SDK): context, app key, upload server, user and crash formatter.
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
    private final String phone;
    private final String userId;
    private final CrashFormatter crashFormatter;

    private LogConfig(Builder builder) {
        context = builder.context;
        appKey = builder.appKey;
        baseUrl = builder.baseUrl;
        phone = builder.phone;
        userId = builder.userId;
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

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public CrashFormatter getCrashFormatter() {
        return crashFormatter;
    }

    public static class Builder {
        private Context context;
        private String appKey;
        private String baseUrl;
        private String phone;
        private String userId;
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

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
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
