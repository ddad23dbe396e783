package com.didi.sdk.util;

import com.didi.sdk.log.handler.MainHandler;

/**
 * The main-thread handler under this package's name; every call goes to {@link MainHandler}.
 */
public final class UiThreadHandler {

    private UiThreadHandler() {
    }

    public static boolean post(Runnable runnable) {
        return MainHandler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return MainHandler.postDelayed(runnable, delayMillis);
    }
}
