package com.didi.sdk.logging;

import java.util.Map;

/**
 * A named logger. Messages with args are String.format patterns; the *Event forms log the same
 * way at their level.
 */
public interface Logger2 {

    String getName();

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void trace(String message);

    void trace(String message, Object... args);

    void trace(String message, Throwable t);

    void trace(String message, Map<?, ?> map);

    void traceEvent(String message, Object... args);

    void debug(String message, Object... args);

    void debug(String message, Throwable t);

    void debug(String message, Map<?, ?> map);

    void debugEvent(String message, Object... args);

    void info(String message);

    void info(String message, Object... args);

    void info(String message, Throwable t);

    void info(String message, Map<?, ?> map);

    void infoEvent(String message, Object... args);

    void warn(String message, Object... args);

    void warn(String message, Throwable t);

    void warn(String message, Map<?, ?> map);

    void warnEvent(String message, Object... args);

    void error(String message, Object... args);

    void error(String message, Throwable t);

    void error(String message, Map<?, ?> map);

    void errorEvent(String message, Object... args);

    HeaderType getHeaderType();

    void setHeaderType(HeaderType headerType);

    void logBytes(byte[] bytes);
}
