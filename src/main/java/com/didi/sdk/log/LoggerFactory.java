package com.didi.sdk.log;

import com.didi.sdk.logging.Logger2;

/**
 * Static form of {@link com.didi.sdk.logging.factory.LoggerFactory}.
 */
public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger2 getLogger(String tag) {
        return com.didi.sdk.logging.factory.LoggerFactory.getInstance().getLogger(tag);
    }
}
