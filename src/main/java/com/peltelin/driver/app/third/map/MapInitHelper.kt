/*
 * Starts the map SDK with the application context, a fixed source type and a callback that
 * supplies driver data. The callback is not a fixed object: each call to buildMapRouterDriverInfo
 * reads DriverInfo, CityInfo and AppConfig again, so the SDK sees current values such as a new
 * token or city rather than those present at init.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.MapSdk
import com.didi.sdk.business.api.MapSdkConfig
import com.didi.sdk.foundation.protobuf.SourceType

/**
 * 地图系统初始化辅助类
 *
 * 功能说明：
 * 1. 初始化地图 SDK
 * 2. 配置地图产品 ID 和访问密钥
 * 3. 创建并提供驾驶员信息对象给地图 SDK
 */
object MapInitHelper {
    /**
     * 地图产品 ID
     */
    private const val MAP_PRODUCT_ID = 598

    /**
     * 地图 SDK 访问密钥
     */
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    /**
     * 初始化地图 SDK
     *
     * @param app Application 上下文对象
     */
    @JvmStatic
    fun init(app: Application) {
        // init reads no driver fields itself; they are read only when the SDK calls the provider.
        MapSdk.instance().init(
            // 使用建造者模式配置地图 SDK
            MapSdkConfig.Builder()
                // 设置应用上下文
                .setContext(app)
                // 设置数据源类型
                .setSourceType(SourceType.SourceTypeHonghu)
                // 设置驾驶员信息提供方
                // SDK 在需要时通过此 lambda 获取驾驶员信息
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    /**
     * 构建地图 SDK 所需的驾驶员信息对象
     *
     * 每次调用都会创建新的对象并填充当前数据
     *
     * @return SugDriverInfo 包含驾驶员基本信息和地图业务参数
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo =
        SugDriverInfo().apply {
            // DriverInfo is fetched once per build, so token, driverId, phone and ticket all come
            // from the same instance, while AppConfig is looked up again on each use.
            val driverInfo = DriverInfo.instance()
            // ========== 驾驶员身份标识信息 ==========
            token = driverInfo.token
            driverId = driverInfo.driverId
            driverPhoneNum = driverInfo.phone
            ticket = driverInfo.ticket
            // ========== 城市和业务信息 ==========
            cityName = CityInfo.instance().cityName
            bizType = AppConfig.instance().bizType
            // ========== 路由配置 ==========
            roadDestDist = 3000
            // ========== 地图产品和访问凭证 ==========
            accKey = MAP_ACCESS_KEY
            // productId comes from this object's constant, while accessKeyId is read from
            // AppConfig on each build.
            productId = MAP_PRODUCT_ID
            accessKeyId = AppConfig.instance().accessKeyId
            // ========== 公司和渠道信息 ==========
            companyId = AppConfig.instance().companyId
            appMarketChannel = AppConfig.instance().channel
            // ========== 其他配置 ==========
            caseId = "1"
            textCursorColor = AppConfig.instance().textCursorColor
        }
}
