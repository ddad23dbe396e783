/*
 * Contract for a persisted boolean flag, with a getter and a setter.
 */
package com.didi.sdk.tools.widgets.graystyle.storage

/**
 * 保存灰色样式开关，供下次启动读取
 */
interface GreyStyleFlagStorage {

    fun isEnabled(): Boolean

    fun setEnabled(enabled: Boolean)
}
