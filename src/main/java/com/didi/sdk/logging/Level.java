package com.didi.sdk.logging;

import android.util.Log;

/**
 * Log levels, from the most verbose to the most severe; each maps to its android.util.Log
 * priority.
 */
public enum Level {
    TRACE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    public final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
