/*
 * Greys pages based on a stored flag and refreshes that flag from a network request. init must run
 * first. It passes the white list to the strategy and keeps the storage. If the stored flag was
 * on, it greys the whole app, then requests the latest flag, which is written back to storage.
 * hookActivity reads the same storage to grey a single activity.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

/**
 * 灰色管理
 *
 */
object GreyStyleManager {

    private var mBizStorage: GreyStyleFlagStorage? = null

    private val mStyleStrategy: GreyStyleStrategy by lazy { getGreyStyleStrategy() }

    @JvmStatic
    fun init(app: Application, bizRequest: GreyStyleFlagRequest, bizStorage: GreyStyleFlagStorage, whitePage: List<String>) {
        // With an empty white list this returns before storage is kept, so hookActivity never
        // greys anything.
        if (whitePage.isEmpty()) return
        //设置灰色白名单
        mStyleStrategy.setWhitePage(whitePage)

        //读上次flag，是否开灰色样式
        mBizStorage = bizStorage
        val enableLast = mBizStorage!!.isEnabled()
        if (enableLast) {
            //执行灰色策略
            mStyleStrategy.apply(app)
        }

        //请求最新flag，是否开灰色样式
        bizRequest.request(object : GreyStyleFlagRequest.Callback2 {
            override fun onSuccess() {
                bizStorage.setEnabled(true)
            }

            override fun onFailure() {
                bizStorage.setEnabled(false)
            }
        })
    }

    //hook的Activity允许重复灰化，暂时不做特别处理
    @JvmStatic
    fun hookActivity(activity: Activity) {
        val enable = mBizStorage != null && mBizStorage!!.isEnabled()
        if (enable) {
            mStyleStrategy.apply(activity)
        }
    }

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }

}
