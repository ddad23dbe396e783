/*
 * Logs errors to Logcat under the tag module-tag, for example pay-sign.
 */
package com.didi.payment.base.util;

import android.util.Log;

public class PayLogger {
    public static void e(String module, String tag, String msg) {
        Log.e(module + "-" + tag, msg);
    }
}
