package com.didi.mait.sdk.util;

import android.util.Log;

/**
 * SDK 日志（LogUtils 与 log.MaitLog 的调用都指向这里）
 */
public class MaitLog {
    public static void log(String tag, String msg) {
        Log.d("Mait-" + tag, msg);
    }
}
