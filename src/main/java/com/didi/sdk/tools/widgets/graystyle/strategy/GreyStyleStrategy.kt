package com.didi.sdk.tools.widgets.graystyle.strategy

import android.app.Activity
import android.app.Application

interface GreyStyleStrategy {

    /**
     * Pages that stay in colour.
     */
    fun setWhitePage(whitePage: List<String>)

    /**
     * Implementations grey the whole app from the given Application.
     */
    fun apply(app: Application)

    /**
     * Greys one activity unless it is a white page.
     */
    fun apply(activity: Activity)

}
