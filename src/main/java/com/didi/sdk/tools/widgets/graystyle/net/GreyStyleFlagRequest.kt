/*
 * Callback-style contract in which request reports its outcome through one of Callback2's two
 * methods.
 */
package com.didi.sdk.tools.widgets.graystyle.net

/**
 * 请求灰色样式开关：开启时回调 onSuccess，关闭或失败时回调 onFailure
 */
interface GreyStyleFlagRequest {

    fun request(cb: Callback2)

    interface Callback2 {
        fun onSuccess()

        fun onFailure()
    }
}
