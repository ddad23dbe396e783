package com.didi.mait.sdk.common;

import android.text.TextUtils;

/**
 * Mait SDK 配置
 */
public class MaitConfigUrls {

    // ==================== URL 配置 ====================

    /** STAR 基础地址 */
    public static final String starHost = "https://upload-host.example";

    /** STAR 基础地址备用 */
    public static final String starHostSecondary = "https://upload-host.example";

    /** 配置文件基础 URL */
    public static final String configBaseUrl = "https://config-cdn.example/mait/config/";

    /** 配置文件基础 URL 备用 */
    public static final String configBaseUrlSecondary = "https://config-cdn.example/mait/config/";

    /** 配置文件名 */
    public static final String configFileName = "config.json";

    /** 产品线名称 */
    public static final String sdkName = "mait";

    /** 安装包目录 */
    public static final String packagesDir = "packages";

    /** 安装包目录备用 */
    public static final String packagesDirSecondary = "packages";

    /** STAR 接口地址 */
    public static final String publicUrlsEndpointPrimary = starHost + "/upload/getPublicUrls.node";

    /** STAR 接口地址备用 */
    public static final String publicUrlsEndpointSecondary = starHost + "/upload/getPublicUrls.node";

    /** 项目名称 */
    public static final String projectName = "mait";

    /** 普通服务模式 */
    public static final String normalMode = "normal";

    /** 懒发布模式 */
    public static final String lazyMode = "lazy";

    /** 环境 preview */
    public static final String preview = "preview";

    // ==================== 配置文件名格式 ====================
    
    /** 配置文件格式: mait_{name}_android{suffix} */
    public static final String configFormat = "mait_%s_android%s.json";
    
    /** Stable 配置文件格式: mait_{name}_android{suffix}_stable */
    public static final String stableConfigFormat = "mait_%s_android%s_stable.json";
    
    /** Preview 配置文件格式: mait_{name}_preview */
    public static final String previewConfigFormat = "mait_%s_preview.json";
    
    /** 成功标识文件后缀 */
    public static final String successSuffix = ".SUCCESS";

    // ==================== 方法 ====================

    /**
     * 根据环境获取STAR地址
     * @param env 环境
     */
    public static String getStarHost(int env) {
        // Every env value falls to the default, so env has no effect here.
        switch (env) {
            default:
                return System.getProperty("mait.star.host", starHost);
        }
    }

    /**
     * 根据环境获取公开URL接口
     * @param env 环境
     */
    public static String getPublicUrlsEndpoint(int env) {
        // Every env value falls to the default, so env has no effect here.
        switch (env) {
            default:
                return publicUrlsEndpointPrimary.replace(starHost, getStarHost(env));
        }
    }

    /**
     * 根据环境获取安装包目录
     * @param env 环境
     */
    public static String getPackagesDir(int env) {
        // Every env value falls to the default, so env has no effect here.
        switch (env) {
            default:
                return packagesDir;
        }
    }

    /**
     * 构建配置文件 URL
     * 格式: {configBaseUrl}mait_{name}_android{suffix}[_stable]
     * 注意： preview 类型不需要追加 suffix
     * @param name       配置名称
     * @param suffix     地址后缀
     * @param configType 配置类型（2 为 stable，3 为 preview，其余为普通）
     * @param env        环境（未使用）
     * @return 完整的配置文件 URL
     */
    public static String buildConfigUrl(String name, String suffix, int configType, int env) {
        // A null or empty suffix adds nothing; otherwise an underscore is prepended, e.g. "beta"
        // becomes "_beta".
        String suffixStr = TextUtils.isEmpty(suffix) ? "" : "_" + suffix;
        switch (configType) {
            case 2:
                // Example: name "home", suffix "beta" gives configBaseUrl +
                // "mait_home_android_beta_stable.json".
                return String.format(configBaseUrl + stableConfigFormat, name, suffixStr);
            case 3:
                // The preview format takes only the name, so the suffix is ignored.
                return String.format(configBaseUrl + previewConfigFormat, name);
            default:
                // Any other type, e.g. name "home" with an empty suffix, gives configBaseUrl +
                // "mait_home_android.json".
                return String.format(configBaseUrl + configFormat, name, suffixStr);
        }
    }

}
