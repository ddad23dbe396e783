/*
 * Returns a web view for a context, taking one from WebViewPool when it can and otherwise building
 * a FusionBaseWebView around a new MutableContextWrapper. A pooled view whose context is already a
 * MutableContextWrapper is pointed at the caller's context before being returned.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.pool.WebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.LogUtil

open class FusionWebViewFactory : IWebViewFactory {
    private val tag = "FusionWebViewFactory"
    override fun createWebView(context: Context): IWebView {
        val reusableWeb = WebViewPool.acquire()
        val oldContext = reusableWeb?.view?.context
        // 复用池中的 WebView 时，把它的 Context 换成当前的 Context
        val mutableContextWrapper = if (oldContext is MutableContextWrapper) {
            // Swapping the base context in place lets the pooled view delegate to the caller's
            // context without being rebuilt.
            oldContext.baseContext = context
            oldContext
        } else {
            MutableContextWrapper(context)
        }
        LogUtil.info(tag, "web pool is hit ${reusableWeb != null}")
        return reusableWeb ?: FusionBaseWebView(mutableContextWrapper)
    }
}
