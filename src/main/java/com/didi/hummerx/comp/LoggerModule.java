/*
 * Exposes a stateless Logger class whose log method turns every argument into text with
 * String.valueOf and writes one info line through the SDK logger.
 */
package com.didi.hummerx.comp;

import android.text.TextUtils;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;
import com.didi.sdk.logging.LoggerFactory;

/**
 * JS class Logger: log(...args) writes the arguments, joined by spaces, to the "hummer" log file.
 */
public class LoggerModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "Logger";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        if (!"log".equals(method)) {
            throw new IllegalArgumentException("Logger has no method " + method);
        }
        String[] parts = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // A null argument prints as null; e.g. log("a", 1, null) writes "a 1 null".
            parts[i] = String.valueOf(args[i]);
        }
        // The logger is looked up by its two names on each call.
        LoggerFactory.getLogger("hummerx", "hummer").info(TextUtils.join(" ", parts));
        return null;
    }
}
