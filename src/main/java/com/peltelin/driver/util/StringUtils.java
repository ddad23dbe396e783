/*
 * Thin wrapper that passes the emptiness check on to StringUtil.
 */
package com.peltelin.driver.util;

import com.didi.sdk.tools.utils.StringUtil;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }
}
