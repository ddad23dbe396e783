/*
 * Collects the constants for offline package download: cache and temporary cache folder names,
 * three update hosts with API paths, local config and zip file names, a polling interval, negative
 * error codes with two string error tags, and the log name.
 */
package com.didichuxing.pkg.download.config

object PkgConstant {

    // 缓存文件夹
    const val CACHE_DIR = "pkgdownload"

    // 临时缓存文件夹
    const val TEMP_CACHE_DIR = "pkgsdownload_temp"

    /**
     * Hosts carry a scheme but no path, while UPDATE_API_URL and DEBUG_API_URL start with a slash.
     */
    const val UPDATE_HOST = "https://offline-pkg.example"
    const val UPDATE_HOST_PRE = "https://offline-pkg-pre.example"
    const val UPDATE_HOST_DEBUG = "https://offline-pkg-dev.example"
    const val UPDATE_API_URL = "/pkgs/getUpdates"
    const val DEBUG_API_URL = "/debug"
    const val LOCAL_CONFIG_NAME = "offline_pkg.conf"
    const val LOCAL_ZIP_NAME = "pkgs.zip"
    const val INTERVAL: Int = 60

    // 错误码
    const val HTTP_ERROR_CODE = -9977
    /**
     * Each numeric error code here is negative and differs from every other one.
     */
    const val ERROR_HIT_ZIP = -19977
    const val ERROR_HIT_ZIP_NO_EXISTS = -29977
    const val ERROR_HIT_ZIP_NO_LATEST = -49977
    const val ERROR_HIT_MAGIC_EXCEPTION = -69977

    const val ERROR_UNZIP = -59977
    const val ERROR_DELETE_ZIP = -39980
    const val ERROR_MERGE_ZIP_CODE = -39978
    const val ERROR_IO_ZIP_CODE = -39977
    const val ERROR_SDK_INIT_CODE = -39979

    const val ERROR_IO_ZIP = "error_io_zip"
    const val ERROR_MERGE_ZIP = "error_merge_zip"

    //   打印文件存放
    const val LOG_NAME = "pkgdownload"

}
