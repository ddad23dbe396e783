/*
 * Catches uncaught exceptions process-wide: the constructor saves the current default handler and
 * registers itself instead, and each crash is logged, the current config is reported with an error
 * code, up to two seconds are spent waiting for the report, then the saved handler gets the
 * exception.
 */
package com.didi.mait.sdk.crash.handler;

import android.content.Context;
import android.util.Log;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.core.MaitParams;
import com.didi.mait.sdk.stat.StatReporter;
import com.didi.mait.sdk.install.ResultCode;
import com.didi.mait.sdk.util.MaitLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler() {
        // Must be read before the next line replaces it, or the chain would point back to this
        // instance.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        reportCrash(t, e);

        // 交给之前的默认 handler 继续处理
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    private void reportCrash(Thread t, Throwable e) {
        MaitLog.log("CrashHandler", "crash in " + t.getName() + ": " + Log.getStackTraceString(e));
        // 上报崩溃时正在使用的配置
        Context context = Mait.getContext();
        if (context != null) {
            MaitParams params = Mait.getParams();
            StatReporter.reportCurConfig(context.getPackageName(), params.getNativeVersion(),
                    params.getCurConfig(), ResultCode.CODE_ERROR, 0);
            // 进程随后会被结束，先等上报发出（最多 2 秒）
            StatReporter.awaitSent(2000);
        }
    }
}
