package com.didi.onehybrid.api.core

import android.view.View

/**
 * A web view of the container, as the factory hands it out.
 */
interface IWebView {
    val view: View
}
