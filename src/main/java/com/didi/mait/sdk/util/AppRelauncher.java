/*
 * Restarts the app process, returning false when there is no context or no launch intent, and true
 * once the launch activity has been started and the process kill issued.
 */
package com.didi.mait.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.os.Process;

public class AppRelauncher {

    //以新任务重新打开启动页，然后结束当前进程
    public static boolean relaunch(Context context) {
        if (context == null) {
            return false;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets a non-activity context start the intent, and CLEAR_TASK removes the old
        // task's activities so the launch activity starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Process.killProcess(Process.myPid());
        return true;
    }
}
