// Stand-in for the log-upload SDK's config factory (outside SDK): it holds no ready-made config in this build, so create() gives null and the app builds its own.
package com.didi.sdk.business.api;

import android.content.Context;

public class LogFactory {
    private static final LogFactory INSTANCE = new LogFactory();

    public static LogFactory instance() {
        return INSTANCE;
    }

    public LogConfig create(Context context) {
        return null;
    }
}
