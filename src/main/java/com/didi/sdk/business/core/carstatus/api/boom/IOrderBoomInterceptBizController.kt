/*
 * Declares a controller contract that reports whether something is intercepted and accepts a
 * listener that receives dialog button clicks with a Bundle.
 */
package com.didi.sdk.business.core.carstatus.api.boom

import android.os.Bundle

interface IOrderBoomInterceptBizController {
    /**
     * The listener is nullable.
     */
    fun proxyInterceptDialogListener(listener: OnDialogListener?)

    fun isIntercepted(): Boolean

    interface OnDialogListener {
        /**
         * 按钮被点击后的回调
         *
         * @param type 被点击的按钮
         */
        fun onButtonClick(type: Int, bundle: Bundle)
    }

    companion object {
        const val BUNDLE_KEY_CALENDAR_NOTICE_INFO = "BUNDLE_KEY_CALENDAR_NOTICE_INFO"
    }
}
