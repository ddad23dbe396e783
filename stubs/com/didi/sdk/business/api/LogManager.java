// Stand-in for the log-upload SDK (outside SDK): nothing is uploaded. init keeps the config, points
// the app's file loggers (LoggerManager) at the context's files dir, and logs uncaught crashes
// through the config's crash formatter before the previous handler runs.
package com.didi.sdk.business.api;

import com.didi.sdk.logging.LoggerManager;

public class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private volatile LogConfig config;
    private boolean crashHandlerSet;

    public static LogManager instance() {
        return INSTANCE;
    }

    public void init(LogConfig config) {
        this.config = config;
        if (config == null) {
            return;
        }
        LoggerManager.init(config.getContext());
        if (config.getCrashFormatter() != null && !crashHandlerSet) {
            crashHandlerSet = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    try {
                        LogConfig current = LogManager.this.config;
                        LogConfig.CrashFormatter formatter = current == null ? null : current.getCrashFormatter();
                        if (formatter != null) {
                            LoggerManager.getLogger("Crash", "crash").error(formatter.format(throwable));
                        }
                    } finally {
                        if (previous != null) {
                            previous.uncaughtException(thread, throwable);
                        }
                    }
                }
            });
        }
    }

    public LogConfig getConfig() {
        return config;
    }
}
