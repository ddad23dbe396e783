package com.didi.sdk.logging;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands out one Logger2 per tag and file. Every line goes to logcat, and once a directory is known
 * (init), is appended to {@code <filesDir>/logs/<fileName>}; loggers asked for without a file
 * write to {@link #DEFAULT_FILE}.
 */
public final class LoggerManager {

    public static final String DEFAULT_FILE = "main";

    private static final Map<String, Logger2> loggers = new ConcurrentHashMap<>();
    private static volatile File logDir;

    private LoggerManager() {
    }

    /**
     * Sets the directory of the log files; lines logged before this reach logcat only.
     */
    public static void init(Context context) {
        if (context != null) {
            logDir = new File(context.getFilesDir(), "logs");
        }
    }

    private static File getLogFile(String fileName) {
        File dir = logDir;
        return dir == null ? null : new File(dir, fileName);
    }

    public static Logger2 getLogger(String tag) {
        return getLogger(tag, DEFAULT_FILE);
    }

    public static Logger2 getLogger(String tag, String fileName) {
        String file = fileName == null || fileName.isEmpty() ? DEFAULT_FILE : fileName;
        String key = tag + "|" + file;
        Logger2 logger = loggers.get(key);
        if (logger == null) {
            loggers.putIfAbsent(key, new FileLogger(tag, file));
            logger = loggers.get(key);
        }
        return logger;
    }

    private static final class FileLogger implements Logger2 {
        private static final SimpleDateFormat TIME =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

        private final String tag;
        private final String fileName;
        private volatile HeaderType headerType = HeaderType.TAG;

        FileLogger(String tag, String fileName) {
            this.tag = tag;
            this.fileName = fileName;
        }

        private void log(Level level, String message, Object... args) {
            String text = format(message, args);
            Log.println(level.priority, tag, text);
            String head;
            synchronized (TIME) {
                head = TIME.format(new Date());
            }
            head += " " + level.name().charAt(0) + "/";
            if (headerType == HeaderType.TAG) {
                head += tag + ": ";
            }
            append((head + text + "\n").getBytes(StandardCharsets.UTF_8));
        }

        private void append(byte[] bytes) {
            File file = getLogFile(fileName);
            if (file == null) {
                return;
            }
            synchronized (LoggerManager.class) {
                file.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(file, true)) {
                    out.write(bytes);
                } catch (IOException e) {
                    Log.w(tag, "log file not written: " + e);
                }
            }
        }

        private static String format(String message, Object... args) {
            if (args == null || args.length == 0) {
                return String.valueOf(message);
            }
            try {
                return String.format(Locale.US, message, args);
            } catch (RuntimeException e) {
                return message + " " + Arrays.toString(args);
            }
        }

        private static String withThrowable(String message, Throwable t) {
            return message + "\n" + Log.getStackTraceString(t);
        }

        @Override public String getName() { return tag; }
        @Override public boolean isTraceEnabled() { return true; }
        @Override public boolean isDebugEnabled() { return true; }
        @Override public boolean isInfoEnabled() { return true; }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public boolean isErrorEnabled() { return true; }

        @Override public void trace(String message) { log(Level.TRACE, message); }
        @Override public void trace(String message, Object... args) { log(Level.TRACE, message, args); }
        @Override public void trace(String message, Throwable t) { log(Level.TRACE, withThrowable(message, t)); }
        @Override public void trace(String message, Map<?, ?> map) { log(Level.TRACE, message + " " + map); }
        @Override public void traceEvent(String message, Object... args) { log(Level.TRACE, message, args); }

        @Override public void debug(String message, Object... args) { log(Level.DEBUG, message, args); }
        @Override public void debug(String message, Throwable t) { log(Level.DEBUG, withThrowable(message, t)); }
        @Override public void debug(String message, Map<?, ?> map) { log(Level.DEBUG, message + " " + map); }
        @Override public void debugEvent(String message, Object... args) { log(Level.DEBUG, message, args); }

        @Override public void info(String message) { log(Level.INFO, message); }
        @Override public void info(String message, Object... args) { log(Level.INFO, message, args); }
        @Override public void info(String message, Throwable t) { log(Level.INFO, withThrowable(message, t)); }
        @Override public void info(String message, Map<?, ?> map) { log(Level.INFO, message + " " + map); }
        @Override public void infoEvent(String message, Object... args) { log(Level.INFO, message, args); }

        @Override public void warn(String message, Object... args) { log(Level.WARN, message, args); }
        @Override public void warn(String message, Throwable t) { log(Level.WARN, withThrowable(message, t)); }
        @Override public void warn(String message, Map<?, ?> map) { log(Level.WARN, message + " " + map); }
        @Override public void warnEvent(String message, Object... args) { log(Level.WARN, message, args); }

        @Override public void error(String message, Object... args) { log(Level.ERROR, message, args); }
        @Override public void error(String message, Throwable t) { log(Level.ERROR, withThrowable(message, t)); }
        @Override public void error(String message, Map<?, ?> map) { log(Level.ERROR, message + " " + map); }
        @Override public void errorEvent(String message, Object... args) { log(Level.ERROR, message, args); }

        @Override public HeaderType getHeaderType() { return headerType; }
        @Override public void setHeaderType(HeaderType headerType) { this.headerType = headerType; }

        @Override
        public void logBytes(byte[] bytes) {
            if (bytes != null) {
                append(bytes);
            }
        }
    }
}
