package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.appinfo.AppInfoDelegate
import com.didi.sdk.business.api.appinfo.AppInfoProvider
import com.didi.sdk.logging.Logger2
import com.didi.sdk.logging.LoggerFactory

/**
 * What the passport pieces take from the host: a logger and the app info.
 */
class PassportServices {
    companion object {
        fun getLogger(): Logger2 = LoggerFactory.getLogger("Passport")

        fun getAppInfo(): AppInfoProvider = AppInfoDelegate.getInstance()
    }
}
