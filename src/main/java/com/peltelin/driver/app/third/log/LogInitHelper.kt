/*
 * Sets up the log manager at startup. If the log factory returns a configuration, that one is used
 * as is; only when it returns null is one built by hand from the app key, the driver's phone and
 * pid, and a crash formatter. The phone and pid are read once, when init runs, so values set after
 * that are not in the hand-built configuration.
 */
package com.peltelin.driver.app.third.log

import android.app.Application
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LogConfig
import com.didi.sdk.business.api.LogFactory
import com.didi.sdk.business.api.LogManager
import com.peltelin.driver.util.CrashUtil

/**
 * 日志系统初始化辅助类
 *
 * 功能：
 * 1. 从 LogFactory 尝试获取日志配置
 * 2. 若为空则手动构建日志配置
 * 3. 配置崩溃消息格式化处理器
 * 4. 设置用户信息和日志上传域名
 */
object LogInitHelper {
    /**
     * 初始化日志系统
     *
     * @param app Application 上下文
     */
    @JvmStatic
    fun init(app: Application) {
        // 尝试从工厂类获取日志配置
        val logInterface = LogFactory.instance().create(app)

        // Exactly one branch calls LogManager init, so the factory's configuration and the
        // hand-built one are never mixed.
        if (logInterface != null) {
            // 直接使用工厂提供的配置
            LogManager.instance().init(logInterface)
        } else {
            // 手动构建日志配置
            LogManager.instance().init(
                LogConfig.Builder()
                    .setContext(app)
                    // 应用 appKey
                    .setAppKey(AppConfig.instance().appKey)
                    // 日志上传服务器域名
                    .setBaseUrl("https://logs.upload-service.example/")
                    // 用户手机号
                    .setPhone(DriverInfo.instance().phone ?: "")
                    // 用户 pid
                    .setUserId(DriverInfo.instance().pid ?: "")
                    // 自定义崩溃消息格式化器
                    .setCrashFormatter {
                        // The lambda holds on to app, so CrashUtil gets the Application context
                        // along with the value the log system passes in.
                        CrashUtil.createCrashMessage(app, it)
                    }
                    .build()
            )
        }
    }
}
