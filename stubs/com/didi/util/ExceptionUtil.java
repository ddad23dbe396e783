// Stand-in for the exception-upload channel (outside analytics SDK): nothing is uploaded; each
// reported exception is written to the log under the tag "ExceptionUtil".
package com.didi.util;

import android.util.Log;

public final class ExceptionUtil {

    private ExceptionUtil() {
    }

    public static void report(Exception e) {
        Log.e("ExceptionUtil", "report: " + e, e);
    }
}
