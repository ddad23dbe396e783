/*
 * Static helpers that schedule or cancel Runnables on one Handler bound to the Android main
 * looper, so posted work runs on the UI thread whatever thread calls them. Each scheduling method
 * returns the Handler's own result, or false when the handler field is null.
 */
package com.didi.sdk.log.handler;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    /**
     * Created when the class is loaded; Looper.getMainLooper() is available in any app process.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());
    private static Object token = new Object();

    public static boolean post(Runnable runnable) {
        if (mainHandler == null) {
            return false;
        }

        return mainHandler.post(runnable);
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }

        return mainHandler.postDelayed(runnable, delayMillis);
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static boolean removeAndPostDelayed(Runnable runnable, long delayMillis) {
        if (mainHandler == null) {
            return false;
        }

        // Removing first leaves at most one pending copy of this Runnable, so repeated calls
        // restart the delay instead of queueing duplicates.
        mainHandler.removeCallbacks(runnable);
        return mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        if (mainHandler == null) {
            return;
        }

        mainHandler.removeCallbacks(runnable);
    }
}
