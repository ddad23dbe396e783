/*
 * After a mandatory upgrade finishes, records an install stat only when the previous status is 1,
 * then relaunches the app through the SDK context and reports the upgrade as handled.
 */
package com.didi.mait.sdk.crash.upgrade;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.util.AppRelauncher;
import com.didi.mait.sdk.util.MaitLog;

/**
 * 默认强制升级后处理器 - 安装完成后重启 App
 */
public class DefaultMandatoryUpgradeProcessor implements MandatoryUpgradeProcessor {
    private static final String TAG = "DefaultMandatoryUpgradeProcessor";

    @Override
    public boolean process(String packageName, int previousStatus) {
        // 记录安装埋点
        if (previousStatus == 1) {
            com.didi.mait.sdk.stat.StatRecorder.recordInstall(packageName);
        }
        
        MaitLog.log(TAG, "** install finish, need force upgrade, relaunch App!!!");
        AppRelauncher.relaunch(Mait.getContext());
        // Returns true whether or not an install stat was recorded.
        return true;
    }
}
