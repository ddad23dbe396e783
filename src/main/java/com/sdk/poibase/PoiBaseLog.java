/*
 * Formats a message with the device's default locale and writes it at Android debug level.
 */
package com.sdk.poibase;

import android.util.Log;

import java.util.Locale;

/**
 * poibase 日志
 */
public class PoiBaseLog {

    public static void log(String tag, String format, Object... args) {
        Log.d(tag, String.format(Locale.getDefault(), format, args));
    }
}
