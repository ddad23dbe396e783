/*
 * Reports a completed local install through StatReporter and fills the version and config fields
 * from Mait's params, with null for each when Mait has not been initialised.
 */
package com.didi.mait.sdk.stat;

import com.didi.mait.sdk.Mait;
import com.didi.mait.sdk.core.MaitParams;
import com.didi.mait.sdk.install.ResultCode;

/**
 * 以宿主参数补全字段后经 StatReporter 上报
 */
public class StatRecorder {

    //记录安装完成（集成包安装事件）
    public static void recordInstall(String packageName) {
        MaitParams params = Mait.getParams();
        StatReporter.reportLocalInstall(packageName,
                params != null ? params.getNativeVersion() : null,
                params != null ? params.getStaticConfig() : null,
                params != null ? params.getCurConfig() : null,
                ResultCode.CODE_OK, 0, 0);
    }
}
