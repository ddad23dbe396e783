/*
 * Receives module install events: download start, progress, the installed module's info, or an
 * annotated error code.
 */
package com.didi.mait.sdk.install;

import com.didi.mait.sdk.bean.ModuleInfo;

//模块安装监听
public interface InstallListener {
    void onDownloadStart();

    void onProgress(float progress);

    void onInstalled(ModuleInfo info);

    void onError(@ModuleDownloader.InstallCode int code);
}
