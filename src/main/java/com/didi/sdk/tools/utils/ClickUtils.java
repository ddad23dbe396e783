/*
 * Tells whether a click follows the previous one within 500 ms, using one timestamp shared by all
 * callers.
 */
package com.didi.sdk.tools.utils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class ClickUtils {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long sLastClickTime = -MIN_CLICK_INTERVAL;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        long interval = now - sLastClickTime;
        // Every call resets the timestamp, so taps 400 ms apart keep counting as fast; the initial
        // value makes the first call not fast.
        boolean fast = interval >= 0 && interval < MIN_CLICK_INTERVAL;
        sLastClickTime = now;
        return fast;
    }
}
