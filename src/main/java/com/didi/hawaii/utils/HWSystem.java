/*
 * Returns wall-clock milliseconds since the epoch, read from System.currentTimeMillis.
 */
package com.didi.hawaii.utils;

public final class HWSystem {

    private HWSystem() {
    }

    /**
     * @return 当前时间，毫秒
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
