/*
 * Application entry point that wires the app into the shared service registry and starts SDKs.
 * attachBaseContext runs before onCreate, so the instance and the ServiceLoader registrations for
 * app info, push, package download and resource loading are in place before any init below.
 * onCreate then starts tracking, logging, config, map, wifi scanning for the location SDK and
 * scheme upload, in that order.
 */
package com.peltelin.driver

import android.app.Application
import android.content.Context
import com.didi.payment.base.loader.Loader
import com.didi.sdk.business.api.push.PushService
import com.didi.sdk.business.api.push.PushServiceStandIn
import com.didi.tools.performance.scheme.SchemeUploader
import com.didichuxing.bigdata.dp.locsdk.WifiInfoProvider
import com.didichuxing.foundation.service.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.map.MapInitHelper

/**
 * 司机端 Application：注册应用信息、Push 服务、离线包配置和资源加载，启动埋点、日志、Apollo 配置中心、地图 SDK 和定位 SDK 的 wifi 扫描
 */
class DriverApplication : Application() {
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set first of all; reading instance before this throws
        // UninitializedPropertyAccessException.
        instance = this
        DriverAppInfoProvider.install(this)
        ServiceLoader.register(PushService::class.java, PushServiceStandIn.getInstance())
        ServiceLoader.register(PkgDownloadProvider::class.java, DriverPkgDownloadProvider(this))
        ServiceLoader.register(Loader::class.java, DriverLoader())
    }

    override fun onCreate() {
        super.onCreate()
        OmegaSDK.init(this)
        LogInitHelper.init(this)
        ApolloInitHelper.init(this)
        MapInitHelper.init(this)
        WifiInfoProvider.getInstance().init(this)
        SchemeUploader.getInstance().setContext(this)
    }

    companion object {
        @JvmStatic
        lateinit var instance: DriverApplication
            private set
    }
}
