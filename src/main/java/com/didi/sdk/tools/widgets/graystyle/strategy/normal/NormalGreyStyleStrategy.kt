/*
 * Turns activities grey by drawing each window's decor view through a hardware layer whose paint
 * desaturates all colors. After apply(app), each activity created later gets the same treatment
 * unless its class name is whitelisted.
 */
package com.didi.sdk.tools.widgets.graystyle.strategy.normal

import android.app.Activity
import android.app.Application
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.didi.sdk.tools.widgets.graystyle.strategy.GreyStyleStrategy

/**
 * 灰色策略：整个窗口以饱和度 0 的硬件层绘制；白名单页面（Activity 类名）保持彩色
 */
class NormalGreyStyleStrategy : GreyStyleStrategy {

    /**
     * Activity class names matched by exact string; apply reads it only when an activity is
     * handled, so set it before those activities are created.
     */
    private var whitePage: List<String> = emptyList()

    private var appliedApp: Application? = null

    override fun setWhitePage(whitePage: List<String>) {
        this.whitePage = whitePage
    }

    override fun apply(app: Application) {
        // Prevents registering a second lifecycle callback for the same Application.
        if (appliedApp === app) return
        appliedApp = app
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Only runs in onActivityCreated, so activities already alive when apply(app) is
            // called are not greyed by it.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = apply(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun apply(activity: Activity) {
        if (activity.javaClass.name in whitePage) return
        val paint = Paint().apply {
            // Saturation 0 maps each color to its grey level.
            colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
        }
        // A paint's color filter only acts through a layer, so the decor view gets a hardware
        // layer, which covers all of the window's content.
        activity.window.decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
