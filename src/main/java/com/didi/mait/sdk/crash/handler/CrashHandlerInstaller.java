/*
 * Installs a fresh CrashHandler as the process-wide uncaught exception handler.
 */
package com.didi.mait.sdk.crash.handler;

public class CrashHandlerInstaller {

    public static void install() {
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
    }
}
