/*
 * Static-only helper; the private constructor keeps it from being instantiated elsewhere.
 */
package com.didi.sdk.tools.utils;

public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
