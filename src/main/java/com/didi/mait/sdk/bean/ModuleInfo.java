/*
 * Pairs a module with its install path, fixed at construction.
 */
package com.didi.mait.sdk.bean;

/**
 * 已安装模块：模块信息与其安装目录 installDir/moduleName/version
 */
public class ModuleInfo {
    public final BundleConfig.Module module;
    public final String dir;

    public ModuleInfo(String installDir, BundleConfig.Module module) {
        this.module = module;
        // E.g. installDir /data/m, moduleName home and version 1.0 give /data/m/home/1.0.
        this.dir = installDir + "/" + module.moduleName + "/" + module.version;
    }
}
