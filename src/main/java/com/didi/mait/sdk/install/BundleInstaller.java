/*
 * Installs a bundle from a source directory: its config is parsed, each module zip not marked for
 * lazy download is extracted to dstDir/moduleName/version, and the config is copied across only if
 * the installed result passes a check. Both methods lock the class, so they also serialize with
 * ModuleDownloader's calls to unzip.
 */
package com.didi.mait.sdk.install;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.util.FileUtils;

import java.io.File;
import java.io.IOException;

import net.lingala.zip4j.ZipFile;

//安装器
class BundleInstaller {
    private static final String TAG = "Installer";

    //安装bundle, 安装成功时返回BundleConfig，失败返回null
    static synchronized BundleConfig install(
            String srcDir,
            String dstDir) {
        com.didi.mait.sdk.util.MaitLog.log(TAG, "install, srcDir: " + srcDir + ", dstDir: " + dstDir);
        BundleConfig bundleConfig = com.didi.mait.sdk.util.BundleUtils.parseConfig(srcDir);
        // A source whose config can't be parsed is deleted before returning null.
        if (bundleConfig == null) {
            FileUtils.delete(srcDir);
            return null;
        }
        for (BundleConfig.Module module : bundleConfig.modules) {
            // 延迟下载的模块不在此处安装
            if (module.lazy_download == 1) {
                continue;
            }
            String zipPath = srcDir + "/" + module.moduleName + ".zip";
            String dirPath = dstDir + "/" + module.moduleName
                    + "/" + module.version;
            // The unzip result is ignored here; checkInstalled below decides success. E.g. module
            // m at version 2 from srcDir s goes from s/m.zip to dstDir/m/2.
            unzip(zipPath, dirPath);
        }
        boolean ok = com.didi.mait.sdk.util.BundleUtils.checkInstalled(bundleConfig, dstDir);
        if (ok) {
            FileUtils.copy(srcDir + "/config.json",
                    dstDir + "/config.json");
            com.didi.mait.sdk.util.MaitLog.log(TAG, "install, success!");
        } else {
            bundleConfig = null;
        }
        // The source directory is removed on success and failure alike.
        FileUtils.delete(srcDir);
        return bundleConfig;
    }

    //解压模块
    static synchronized boolean unzip(String zipPath, String dirPath) {
        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return false;
        }

        // Clears any earlier extraction so stale files don't mix with the new ones.
        FileUtils.delete(dirPath);

        try {
            ZipFile zip = new ZipFile(zipPath);
            zip.extractAll(dirPath);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        boolean ok = false;
        try {
            File successFlag = new File(dirPath, ".SUCCESS");
            successFlag.createNewFile();
            ok = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The zip is deleted only after extraction succeeded; a failed extract returns earlier
            // and leaves it in place.
            FileUtils.delete(zipPath);
        }
        return ok;
    }
}
