package com.didi.sdk.foundation.tools

import android.widget.TextView
import com.didi.sdk.business.api.appinfo.AppInfoDelegate

/**
 * 颜色资源 id 转成颜色值（应用的 context）
 */
fun Int.resolveColor(): Int = AppInfoDelegate.getInstance().context.getColor(this)

/**
 * 显示带样式的文本（span 保留），null 显示为空
 */
fun TextView.setRichText(text: CharSequence?) {
    setText(text ?: "", TextView.BufferType.SPANNABLE)
}
