package com.peltelin.driver.app.third.apollo

import android.app.Application
import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.ApolloConfig
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.CarInfo
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.DriverInfoServiceProvider

/**
 * Apollo 初始化辅助类
 *
 * 功能：
 * 1. 初始化 Apollo 配置中心
 * 2. 设置基础域名
 * 3. 设置命名空间
 * 4. 设置动态参数
 * 5. 监听登录状态，登录状态变化后刷新配置
 */
object ApolloInitHelper : DriverInfoServiceProvider.LoginStateChangedListener {
    // 基础域名
    private const val BASE_URL = "https://as.config-service.example/"

    // 命名空间
    private const val NAMESPACE = "gulf_driver"

    /**
     * 初始化 Apollo 配置中心
     *
     * @param app Application 上下文
     */
    @JvmStatic
    fun init(app: Application) {
        // 监听登录状态，登录状态变化后刷新 Apollo 配置
        DriverInfo.instance().addLoginStateChangedListener(this)

        // 初始化 Apollo 客户端
        ApolloClient.instance().init(
            ApolloConfig.Builder()
                .setContext(app)
                // 基础域名
                .setBaseUrl(BASE_URL)
                // 命名空间
                .setNamespace(NAMESPACE)
                // 动态参数
                .setParams {
                    // These values are read when the lambda runs, not when init is called, so they
                    // reflect the driver and car state at that moment.
                    val params =
                        mutableMapOf<String, Any?>()
                    // 车型信息
                    params["model"] = CarInfo.instance().model
                    // 车辆等级
                    params["car_level"] = DriverInfo.instance().carLevel ?: ""
                    // 注册城市
                    params["registered_city"] = DriverInfo.instance().registeredCity ?: ""
                    // 应用 ID
                    params["app_id"] = AppConfig.instance().appId
                    // 公司 ID
                    params["company_id"] = AppConfig.instance().companyId
                    // 包名
                    params["package_name"] = AppConfig.instance().packageName
                    // 用户 pid
                    params["pid"] = DriverInfo.instance().pid
                    // The map allows null values. Only car_level and registered_city fall back to
                    // an empty string; model, app_id, company_id, package_name and pid pass
                    // through as they are.
                    params
                }
                .build()
        )
    }

    /**
     * 登录状态监听器
     *
     * 登录状态变化后刷新 Apollo 配置
     *
     * @param isLogin 是否已登录
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        // isLogin is ignored, so both login and logout trigger a refresh.
        ApolloClient.instance().refresh()
    }
}
