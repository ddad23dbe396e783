package com.didi.onehybrid.android.pool

import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.pool.Pool
import com.didi.onehybrid.business.MAX_ENTRY_COUNT

/**
 * The process's pool of idle web views, at most MAX_ENTRY_COUNT, handed out oldest first.
 */
object WebViewPool : Pool<IWebView> {
    private val views = ArrayDeque<IWebView>()

    @Synchronized
    override fun acquire(): IWebView? = views.removeFirstOrNull()

    @Synchronized
    override fun release(instance: IWebView): Boolean {
        if (views.size >= MAX_ENTRY_COUNT || views.contains(instance)) {
            return false
        }
        views.addLast(instance)
        return true
    }

    @Synchronized
    override fun size(): Int = views.size

    /**
     * Destroys up to count pooled views, oldest first.
     */
    @Synchronized
    override fun destroy(count: Int) {
        repeat(minOf(count, views.size)) {
            (views.removeFirst().view as? WebView)?.destroy()
        }
    }
}
