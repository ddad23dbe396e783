/*
 * Provides a replaceable process-wide logger: getLogger returns whatever setLogger installed, or
 * lazily creates a default AndroidLogger at debug level. Each AndroidLogger call may write to
 * Logcat, gated by its level. It always writes the message to a file logger from LoggerFactory,
 * with the first throwable's stack trace appended.
 */
package com.didi.tools.performance.scheme.util;

import android.util.Log;

import com.didi.sdk.logging.Logger2;
import com.didi.sdk.logging.LoggerFactory;

public abstract class SchemeLogger {

    /**
     * Guarded by the class lock through both synchronized accessors; null means a default is
     * created on the next getLogger call.
     */
    private static SchemeLogger instance;

    public static synchronized void setLogger(SchemeLogger logger) {
        instance = logger;
    }

    public static synchronized SchemeLogger getLogger() {
        if (instance == null) {
            // default
            instance = new AndroidLogger(Log.DEBUG);
        }
        return instance;
    }

    public SchemeLogger(int level) {

    }

    public abstract void warn(String tag, String msg, Throwable... t);

    public abstract void info(String tag, String msg, Throwable... t);

    public abstract void error(String tag, String msg, Throwable... t);

    public abstract void verbose(String tag, String msg, Throwable... t);

    public abstract void debug(String tag, String msg, Throwable... t);

    public static class AndroidLogger extends SchemeLogger {

        private final Logger2 logger;

        /**
         * Minimum Android log priority for Logcat output; with the default DEBUG, verbose messages
         * skip Logcat because VERBOSE is lower, while debug and above pass.
         */
        private final int level;

        public AndroidLogger(int logLevel) {
            super(logLevel);
            this.level = logLevel;
            this.logger = LoggerFactory.getLogger("performanceSpeed", "per-speed");
        }

        @Override
        public void verbose(String tag, String msg, Throwable... t) {
            String realMsg = formatMessage(msg, t);
            if (this.level <= Log.VERBOSE) {
                // Only the first throwable is passed to Logcat; any others are ignored.
                if (t.length >= 1) {
                    Log.v(tag, msg, t[0]);
                } else {
                    Log.v(tag, msg);
                }
            }
            // Runs whatever the level; verbose messages go to the file logger at debug level.
            this.logger.debug(realMsg);
        }

        @Override
        public void debug(String tag, String msg, Throwable... t) {
            String realMsg = formatMessage(msg, t);
            if (this.level <= Log.DEBUG) {
                if (t.length >= 1) {
                    Log.d(tag, msg, t[0]);
                } else {
                    Log.d(tag, msg);
                }
            }
            this.logger.debug(realMsg);
        }

        @Override
        public void info(String tag, String msg, Throwable... t) {
            String realMsg = formatMessage(msg, t);
            if (this.level <= Log.INFO) {
                if (t.length >= 1) {
                    Log.i(tag, msg, t[0]);
                } else {
                    Log.i(tag, msg);
                }
            }
            this.logger.info(realMsg);
        }

        @Override
        public void warn(String tag, String msg, Throwable... t) {
            String realMsg = formatMessage(msg, t);
            if (this.level <= Log.WARN) {
                if (t.length >= 1) {
                    Log.w(tag, msg, t[0]);
                } else {
                    Log.w(tag, msg);
                }
            }
            this.logger.warn(realMsg);
        }

        @Override
        public void error(String tag, String msg, Throwable... t) {
            String realMsg = formatMessage(msg, t);
            if (this.level <= Log.ERROR) {
                if (t.length >= 1) {
                    Log.e(tag, msg, t[0]);
                } else {
                    Log.e(tag, msg);
                }
            }
            this.logger.error(realMsg);
        }

        /**
         * With no throwable the message is returned unchanged; otherwise only t[0]'s stack trace
         * is appended after " error:", so Logcat and the file receive different texts.
         */
        private String formatMessage(String msg, Throwable... t) {
            return t.length == 0 ? msg : (msg + " error:" + Log.getStackTraceString(t[0]));
        }
    }
}
