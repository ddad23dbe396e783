/*
 * Reads a bundle's config file from a directory with Gson and checks an install directory for each
 * module's success marker file. parseConfig's result feeds checkInstalled, which treats a null
 * config or module list as not installed.
 */
package com.didi.mait.sdk.util;

import com.didi.mait.sdk.bean.BundleConfig;
import com.didi.mait.sdk.common.MaitConfigUrls;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.Reader;

public class BundleUtils {

    //读取 dir/config.json，缺失或无法解析时返回 null
    public static BundleConfig parseConfig(String dir) {
        File file = new File(dir, MaitConfigUrls.configFileName);
        if (!file.isFile()) {
            return null;
        }
        // Any read or parse error, such as malformed JSON, is logged and turned into null, the
        // same result as a missing file.
        try (Reader reader = new FileReader(file)) {
            return new Gson().fromJson(reader, BundleConfig.class);
        } catch (Exception e) {
            MaitLog.log("BundleUtils", "parseConfig failed: " + e);
            return null;
        }
    }

    //非延迟下载的模块都已安装时返回 true
    public static boolean checkInstalled(BundleConfig config, String dstDir) {
        if (config == null || config.modules == null) {
            return false;
        }
        for (BundleConfig.Module module : config.modules) {
            // Modules with lazy_download equal to 1 are skipped, so an empty module list or one of
            // only lazy modules returns true.
            if (module.lazy_download != 1 && !isModuleInstalled(dstDir, module.moduleName, module.version)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isModuleInstalled(String installDir, String moduleName, String version) {
        // A module counts as installed when the marker file exists under
        // installDir/moduleName/version, for example root/map/2 for module map at version 2.
        return new File(installDir + "/" + moduleName + "/" + version, MaitConfigUrls.successSuffix).exists();
    }
}
