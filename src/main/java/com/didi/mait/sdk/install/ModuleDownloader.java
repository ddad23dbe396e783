/*
 * Downloads and installs a single module on demand: start() returns at once if the module's
 * version directory is already installed, otherwise it asks InstallScheduler for the module's
 * URLs, downloads the first one into downloadDir and unzips it into installDir/moduleName/version
 * with BundleInstaller.unzip. Progress and outcome reach the registered InstallListeners through
 * the notify methods, which also move state from 1 to 2 to 3. When a Target is given, each success
 * or failure is also sent to StatReporter. cancel() may come before or during the download and
 * takes effect at either point.
 */
package com.didi.mait.sdk.install;

import android.text.TextUtils;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.bean.ModuleInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

//模块资源下载器
public class ModuleDownloader {

    private long moduleId;//模块id
    /**
     * 1 before anything happens, 2 once the download starts, 3 after either install or error, so
     * the final state does not tell success from failure.
     */
    private int state = 1;//模块安装状态
    private List<InstallListener> listeners = new ArrayList<>();//监听器列表
    private BundleConfig.Module module;
    private String installDir;
    private String downloadDir;
    /**
     * Created only after URLs arrive, so null until then.
     */
    private com.didi.mait.sdk.install.download.DownloadTask task;
    /**
     * Volatile so a cancel() made on one thread is seen by the thread running the URL callback.
     */
    private volatile boolean canceled;
    /**
     * Null when built through the second constructor; then no download stats are reported.
     */
    private Target target;
    private int bundleType;
    private BundleConfig bundleConfig;

    public ModuleDownloader(BundleConfig.Module module,
                            String installDir,
                            String downloadDir,
                            Target target,
                            int bundleType,
                            BundleConfig bundleConfig) {
        this.moduleId = module.id;
        this.module = module;
        this.installDir = installDir;
        this.downloadDir = downloadDir;
        this.target = target;
        this.bundleType = bundleType;
        this.bundleConfig = bundleConfig;
    }

    /**
     * Downloads straight into installDir and passes no Target, so stats are skipped.
     */
    public ModuleDownloader(
            String parentId,
            BundleConfig.Module module,
            String installDir, String bundleVersion, int bundleType, BundleConfig bundleConfig) {
        this(module, installDir, installDir, null, bundleType, bundleConfig);
    }

    /**
     * Null listeners are dropped; returns this for chaining. Register before start(), since an
     * already-installed module notifies listeners inside start() itself.
     */
    public ModuleDownloader addListener(InstallListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
        return this;
    }

    public ModuleDownloader start() {
        // Already installed: listeners get onInstalled synchronously and no network request is
        // made.
        boolean installed = com.didi.mait.sdk.util.BundleUtils.isModuleInstalled(installDir, module.moduleName, module.version);
        if (installed) {
            notifyInstalled(new ModuleInfo(installDir, module));
            return this;
        }
        // Only this module's key is requested.
        List<String> keys = new ArrayList<>();
        keys.add(module.key);
        String channel = bundleConfig.channel;
        // A null or empty channel in the bundle config falls back to the default for this bundle
        // type.
        if (TextUtils.isEmpty(channel)) {
            channel = com.didi.mait.sdk.config.BundleEnv.getDefaultChannel(bundleType);
        }
        InstallScheduler.fetchModuleUrls(com.didi.mait.sdk.config.BundleEnv.getPublicUrlsEndpoint(bundleType),
                com.didi.mait.sdk.config.BundleEnv.getAppKey(bundleType),
                channel,
                keys,
                new com.didi.mait.sdk.http.HttpCallback<List<String>>() {
                    @Override
                    public void onSuccess(List<String> urls) {
                        // Canceled while the URLs were fetched: nothing is downloaded, and
                        // listeners get DOWNLOAD_FAILED as for a canceled download.
                        if (canceled) {
                            notifyError(InstallCode.DOWNLOAD_FAILED);
                            return;
                        }
                        // A null or empty URL list counts as NO_URL, the same code as a failed
                        // fetch below.
                        if (urls == null || urls.isEmpty()) {
                            if (ModuleDownloader.this.target != null) {
                                com.didi.mait.sdk.stat.StatReporter.reportModuleDownload(
                                        ModuleDownloader.this.target.srcDir,
                                        ModuleDownloader.this.target.dstDir,
                                        ModuleDownloader.this.target.cacheDir,
                                        ModuleDownloader.this.module, false, ModuleDownloader.this.target.type, bundleType);
                            }
                            notifyError(InstallCode.NO_URL);
                            return;
                        }
                        // Only the first URL is used; there is no fallback to the others.
                        String url = urls.get(0);
                        // The zip lands in downloadDir while the extract goes to installDir; unzip
                        // deletes the zip once extraction works.
                        String zipPath = downloadDir + "/" + module.moduleName + ".zip";
                        // The md5 from the config is handed to the task with the URL and target
                        // path.
                        task = new com.didi.mait.sdk.install.download.DownloadTask(module.id, module.md5, url, zipPath);
                        task.setListener(new com.didi.mait.sdk.http.DownloadListener() {
                            @Override
                            public void onStart() {
                                notifyDownloadStarted();
                            }

                            @Override
                            public void onProgress(float progress) {
                                notifyProgress(progress);
                            }

                            @Override
                            public void onSuccess(File moduleZip) {
                                // Same version-directory layout BundleInstaller uses for eager
                                // modules, e.g. installDir/m/2 for module m at version 2.
                                String dirPath = installDir + "/" + module.moduleName + "/" + module.version;
                                boolean ok = BundleInstaller.unzip(zipPath, dirPath);
                                // Stats and listeners both follow the unzip result: success
                                // reports true and onInstalled, failure reports false and
                                // UNZIP_FAILED.
                                if (ok) {
                                    if (target != null) {
                                        com.didi.mait.sdk.stat.StatReporter.reportModuleDownload(
                                                target.srcDir,
                                                target.dstDir,
                                                target.cacheDir, module, true, target.type, bundleType);
                                    }
                                    notifyInstalled(new ModuleInfo(installDir, module));
                                } else {
                                    if (target != null) {
                                        com.didi.mait.sdk.stat.StatReporter.reportModuleDownload(
                                                target.srcDir,
                                                target.dstDir,
                                                target.cacheDir, module, false, target.type, bundleType);
                                    }
                                    notifyError(InstallCode.UNZIP_FAILED);
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                if (target != null) {
                                    com.didi.mait.sdk.stat.StatReporter.reportModuleDownload(
                                            target.srcDir,
                                            target.dstDir,
                                            target.cacheDir, module,
                                            false, target.type, bundleType);
                                }
                                // Any download failure maps to DOWNLOAD_FAILED; the exception
                                // itself is not passed on.
                                notifyError(InstallCode.DOWNLOAD_FAILED);
                            }
                        }).start();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        if (ModuleDownloader.this.target != null) {
                            com.didi.mait.sdk.stat.StatReporter.reportModuleDownload(
                                    ModuleDownloader.this.target.srcDir,
                                    ModuleDownloader.this.target.dstDir,
                                    ModuleDownloader.this.target.cacheDir, module, false, ModuleDownloader.this.target.type, bundleType);
                        }
                        // A failed URL request is reported to listeners as NO_URL.
                        notifyError(InstallCode.NO_URL);
                    }
                });
        return this;
    }

    //取消下载
    public void cancel() {
        // The task exists only once the URL fetch has succeeded; a cancel before that is kept
        // and stops the download from starting.
        canceled = true;
        if (task != null) {
            task.cancel();
        }
    }

    public long getModuleId() {
        return moduleId;
    }

    public int getState() {
        return state;
    }

    //开始下载事件
    private void notifyDownloadStarted() {
        // Only this event sets state 2; progress events leave it unchanged.
        state = 2;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (InstallListener listener : listeners) {
            if (listener != null) {
                listener.onDownloadStart();
            }
        }
    }

    //下载进度事件
    private void notifyProgress(float progress) {
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (InstallListener listener : listeners) {
            if (listener != null) {
                listener.onProgress(progress);
            }
        }
    }

    //安装完成事件
    private void notifyInstalled(ModuleInfo info) {
        // Reached from both the already-installed shortcut and a successful unzip.
        state = 3;
        if (listeners == null || listeners.isEmpty()) {
            return;
        }
        for (InstallListener listener : listeners) {
            if (listener != null) {
                listener.onInstalled(info);
            }
        }
    }

    //安装失败事件
    private void notifyError(@InstallCode int code) {
        // Unlike the other notify methods there is no empty-list guard; iterating an empty list
        // just does nothing.
        state = 3;
        for (InstallListener listener : listeners) {
            if (listener != null) {
                listener.onError(code);
            }
        }
    }

    /**
     * Codes passed to onError; all but OK sit from -140 to -143.
     */
    public @interface InstallCode {
        int OK = 0;
        int UNKNOWN = -140;
        int NO_URL = -141;
        int DOWNLOAD_FAILED = -142;
        int UNZIP_FAILED = -143;
    }

    /**
     * Source, destination and cache directories plus a type, read only to fill the StatReporter
     * download reports.
     */
    public static class Target {
        public String srcDir;
        public String dstDir;
        public String cacheDir;
        public int type;

        public Target(String srcDir, String dstDir, String cacheDir, int type) {
            this.srcDir = srcDir;
            this.dstDir = dstDir;
            this.cacheDir = cacheDir;
            this.type = type;
        }
    }
}
