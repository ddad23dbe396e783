/*
 * Gson fills these fields by name, so each must match its key in config.json, e.g. lazy_download.
 */
package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * bundle 的 config.json（Gson 解析）
 */
public class BundleConfig {
    public String version;
    public String channel;
    /**
     * Null when the JSON has no modules key.
     */
    public List<Module> modules;

    public static class Module {
        public long id;
        public String version;
        public String moduleName;
        public String key;
        public String md5;
        /** 1：延迟下载，由 ModuleDownloader 按需安装 */
        public int lazy_download;
    }
}
