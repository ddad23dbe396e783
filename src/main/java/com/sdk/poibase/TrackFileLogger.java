/*
 * Writes warn, info and error messages as timestamped lines to a per-day text file in a given
 * directory, doing the file I/O on one background HandlerThread; the trace, debug, event, map and
 * byte variants do nothing. The handler, the directory and both formatters are static, so all
 * instances share them and the most recently constructed instance decides where lines go. Each
 * logging call formats its line on the caller's thread, then posts a task that appends that one
 * UTF-8 line and closes the file.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.HandlerThread;

import com.didi.sdk.logging.HeaderType;
import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class TrackFileLogger implements Logger2 {

    /**
     * Shared by all instances; while it is null, every writing method returns without logging.
     */
    private static Handler handler;

    /**
     * SimpleDateFormat is not thread-safe. timeFormat is used only inside the synchronized
     * formatLine, and dateFormat only inside tasks on the single handler thread.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault());
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    /**
     * Static, so constructing another logger redirects the lines of every instance.
     */
    private static File logDir;

    /**
     * Starts the thread once; later calls keep the existing handler.
     */
    private static void startThread() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("PoiBaseFileLoggerThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }

    private static void stopThread() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler.getLooper().quit();
            handler = null;
        }

    }

    /**
     * Package-private, so only code in this package creates loggers; each construction replaces
     * the shared directory.
     */
    TrackFileLogger(File dir) {
        logDir = dir;
        startThread();
    }

    @Override
    public String getName() {
        return "TrackFileLogger";
    }

    @Override
    public boolean isTraceEnabled() {
        return false;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void trace(String message) {

    }

    @Override
    public void trace(String message, Object... args) {

    }

    @Override
    public void trace(String message, Throwable t) {

    }

    @Override
    public void trace(String message, Map<?, ?> map) {

    }

    @Override
    public void warnEvent(String message, Object... args) {

    }

    @Override
    public void warn(String message, Throwable t) {
        // The throwable is not written; only the formatted message reaches the file.
        if (handler == null || logDir == null)
            return;
        // With no args, msg still goes through String.format, so a message such as "50%" fails to
        // format, formatLine returns null, and nothing is written.
        writeLine(formatLine(Level.WARN, message));
    }

    @Override
    public void warn(String message, Map<?, ?> map) {

    }

    @Override
    public void info(String message, Object... args) {
        if (handler == null || logDir == null)
            return;
        // Formatting happens here on the caller's thread, so the queued line holds the time of the
        // call, not the time of the write.
        writeLine(formatLine(Level.INFO, message, args));
    }

    @Override
    public void error(String message, Throwable t) {
        if (handler == null || logDir == null)
            return;
        writeLine(formatLine(Level.ERROR, message));
    }

    @Override
    public void error(String message, Map<?, ?> map) {

    }

    @Override
    public void warn(String message, Object... args) {
        if (handler == null || logDir == null)
            return;
        writeLine(formatLine(Level.WARN, message, args));
    }

    @Override
    public HeaderType getHeaderType() {
        return null;
    }

    @Override
    public void error(String message, Object... args) {
        if (handler == null || logDir == null)
            return;
        writeLine(formatLine(Level.ERROR, message, args));
    }

    @Override
    public void debug(String message, Object... args) {

    }

    @Override
    public void debug(String message, Throwable t) {

    }

    @Override
    public void debug(String message, Map<?, ?> map) {

    }

    @Override
    public void debugEvent(String message, Object... args) {

    }

    @Override
    public void errorEvent(String message, Object... args) {

    }

    @Override
    public void info(String message) {
        if (handler == null || logDir == null)
            return;
        writeLine(formatLine(Level.INFO, message));
    }

    @Override
    public void infoEvent(String message, Object... args) {

    }

    @Override
    public void info(String message, Throwable throwable) {
        if (handler == null || logDir == null)
            return;
        writeLine(formatLine(Level.INFO, message));
    }

    @Override
    public void info(String message, Map<?, ?> map) {

    }

    @Override
    public void setHeaderType(HeaderType headerType) {

    }

    @Override
    public void logBytes(byte[] bytes) {

    }

    @Override
    public void traceEvent(String message, Object... args) {

    }

    /**
     * 格式化一行日志。
     *
     * @param level 日志级别；
     * @param msg   日志信息；
     * @param args  输入日志的变量；
     */
    private static synchronized String formatLine(Level level, String msg, Object... args) {
        // A null result still gets posted, but writing a null string throws inside the task, the
        // error is swallowed, and no line appears.
        if (level == null || msg == null) {
            return null;
        }
        try {
            // For level WARN, msg "id=%d" and args {7}, the line reads as the HH:mm:ss.SSS time,
            // then " W/id=7".
            return timeFormat.format(new Date()) + " " + level.name().charAt(0) + "/" + String.format(Locale.getDefault(), msg, args);
        } catch (Exception e) {
            return null;
        }
    }

    private static File currentLogFile() {
        // The name carries a year-month-day stamp, so a new file starts each day.
        String name = "_poibase_" + dateFormat.format(new Date()) + ".txt";
        return new File(logDir, name);
    }

    /**
     * 写入一行数据。
     *
     * @param line 一行。
     */
    private static void writeLine(final String line) {
        // The target file is chosen when the task runs, so a line queued just before midnight can
        // land in the next day's file.
        handler.post(new Runnable() {
            @Override
            public void run() {
                FileOutputStream out = null;
                try {
                    // Append mode keeps earlier lines; the file is opened and closed for each
                    // line, so no handle stays open between writes.
                    out = new FileOutputStream(currentLogFile(), true);
                    OutputStreamWriter writer = new OutputStreamWriter(out, "utf-8");
                    writer.write(line);
                    writer.write("\n");
                    writer.flush();
                    // Closing the writer also closes out; the finally block still closes out when
                    // a write throws before this point.
                    writer.close();
                } catch (Exception e) {
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
}
