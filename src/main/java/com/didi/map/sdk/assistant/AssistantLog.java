/*
 * Holds one process-wide logger that writes every message to Logcat at info level; callers reach
 * it through INSTANCE.getLogger().
 */
package com.didi.map.sdk.assistant;

import android.util.Log;

/**
 * 助手模块日志入口
 */
public final class AssistantLog {

    public static final AssistantLog INSTANCE = new AssistantLog();

    private final Logger logger = new Logger() {
        @Override
        public void log(String tag, String msg) {
            Log.i(tag, msg);
        }
    };

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private AssistantLog() {
    }

    public Logger getLogger() {
        return logger;
    }

    public interface Logger {
        void log(String tag, String msg);
    }
}
