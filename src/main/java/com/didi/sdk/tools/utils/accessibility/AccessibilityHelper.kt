/*
 * Hides a chosen list of views from accessibility services. A config carries the views and is
 * filled in through a builder lambda; configAccessibility then marks each view as not important
 * for accessibility and gives it a wrapped default delegate.
 */
package com.didi.sdk.tools.utils.accessibility

import android.view.View

/**
 * 改变view的无障碍属性
 *
 */
object AccessibilityHelper {

    /**
     * 设置一组view，禁止无障碍服务朗读
     * 可扩展无障碍能力
     */
    @JvmStatic
    fun configAccessibility(config: AccessibilityConfig)
    {
        if (config.disabledViews.isEmpty()) {
            return
        }
        config.disabledViews.forEach {
            disabledViewAccessibility(it)
        }
    }

    private fun disabledViewAccessibility(view: View)
    {
        view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Any delegate already set on the view is replaced, so its custom accessibility behaviour
        // is dropped.
        view.accessibilityDelegate = AccessibilityDelegateWrapper(View.AccessibilityDelegate())
    }

    class AccessibilityConfig private constructor(val disabledViews: List<View>)
    {
        class Builder {
            var disabledViews = emptyList<View>()
            fun build() = AccessibilityConfig(disabledViews)
        }

        companion object {
            fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
        }
    }
}
