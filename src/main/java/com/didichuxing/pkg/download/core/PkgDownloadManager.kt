package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.service.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * Entry of the offline-package downloader; its settings come from the host's PkgDownloadProvider.
 */
object PkgDownloadManager {

    @JvmStatic
    fun config(): Config = Config(
        ServiceLoader.load(PkgDownloadProvider::class.java).get()
            ?: throw IllegalStateException("no PkgDownloadProvider registered")
    )

    class Config(private val provider: PkgDownloadProvider) {
        fun xenv(): String = provider.getXenv()
    }
}
