/*
 * Contract for creating an IWebView for a supplied Context; FusionWebViewFactory implements it.
 */
package com.didi.onehybrid.api.factory

import android.content.Context
import com.didi.onehybrid.api.core.IWebView

interface IWebViewFactory {
    fun createWebView(context: Context): IWebView
}
