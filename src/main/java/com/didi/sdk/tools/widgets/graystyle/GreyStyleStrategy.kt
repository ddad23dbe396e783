package com.didi.sdk.tools.widgets.graystyle

import android.app.Application

interface GreyStyleStrategy {

    /**
     * Implementations grey the whole app from the given Application.
     */
    fun apply(app: Application)

}
