/*
 * Builds crash report text: package, version name and code, device maker and model, and SDK level
 * on one line, followed by the throwable's stack trace.
 */
package com.peltelin.driver.util

import android.app.Application
import android.os.Build
import android.util.Log

/**
 * 崩溃信息格式化工具
 */
object CrashUtil {
    /**
     * 生成崩溃信息：应用包名、版本、设备信息和堆栈
     */
    @JvmStatic
    fun createCrashMessage(app: Application, throwable: Throwable): String {
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        return "package=${app.packageName}, version=${info.versionName}(${info.longVersionCode}), " +
            "device=${Build.MANUFACTURER} ${Build.MODEL}, sdk=${Build.VERSION.SDK_INT}\n" +
            Log.getStackTraceString(throwable)
    }
}
