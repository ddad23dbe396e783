/*
 * Declares what a host app supplies to the download code, from the application and poll interval
 * to the HTTP adapter and logger.
 */
package com.didichuxing.pkg.download.config

import android.app.Application
import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

@ServiceProviderInterface
interface PkgDownloadProvider {
    fun getApplication(): Application
    /**
     * Five getters may return null; getApplication, getXenv and getLogger may not.
     */
    fun pollInterval(): Int?
    fun getUpdateHost(): String?
    fun getCityId(): String?
    fun getToken(): String?
    fun getXenv(): String
    fun getHttpAdapter(): IHttpAdapter?
    fun getLogger(): Logger
}
