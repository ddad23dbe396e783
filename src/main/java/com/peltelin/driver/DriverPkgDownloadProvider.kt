package com.peltelin.driver

import android.app.Application
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.appinfo.AppInfoDelegate
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * The app's PkgDownloadProvider: the Application, the city and the login token the app holds; the
 * app sets no poll interval, update host or HTTP adapter of its own.
 */
class DriverPkgDownloadProvider(private val app: Application) : PkgDownloadProvider {
    private val logger = object : Logger {}

    override fun getApplication(): Application = app
    override fun pollInterval(): Int? = null
    override fun getUpdateHost(): String? = null
    override fun getCityId(): String? = AppInfoDelegate.getInstance().cityId
    override fun getToken(): String? = DriverInfo.instance().token

    /** The app's build: "debug" when its manifest makes it debuggable, else "release". */
    override fun getXenv(): String = if (AppInfoDelegate.getInstance().isDebug) "debug" else "release"
    override fun getHttpAdapter(): IHttpAdapter? = null
    override fun getLogger(): Logger = logger
}
