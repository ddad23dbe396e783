/*
 * Singleton that hands out Logger2 instances by delegating to LoggerManager, optionally naming a
 * log file, and reports a fixed level.
 */
package com.didi.sdk.logging.factory;

import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.Logger2;
import com.didi.sdk.logging.LoggerManager;

public class LoggerFactory {

    /**
     * for singleton mode
     */
    private static final class Holder {
        /**
         * Built lazily on the first getInstance call; JVM class initialisation makes this
         * thread-safe without locking.
         */
        private static final LoggerFactory INSTANCE = new LoggerFactory();
    }

    public static LoggerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public Logger2 getLogger(String tag) {
        return LoggerManager.getLogger(tag);
    }

    public Logger2 getLogger(String tag, String fileName) {
        return LoggerManager.getLogger(tag, fileName);
    }

    /**
     * Always INFO, whatever LoggerManager is configured with.
     */
    public Level getLevel() {
        return Level.INFO;
    }
}
