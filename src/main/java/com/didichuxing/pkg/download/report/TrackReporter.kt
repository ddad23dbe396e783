/*
 * Builds tracking reports for offline packages. track wraps a TrackInfo with a fixed type and
 * version, plus any non-empty module fields, in a new PTracker. The other helpers read o_xenv from
 * PkgDownloadManager.config() on each call, and the engine helpers hand that map to trackStart or
 * trackEnd.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils
import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackInfo
import com.didichuxing.pkg.download.core.PkgDownloadManager

internal object TrackReporter {

    //构建模型
    internal fun track(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val trackInfo = TrackInfo()
        trackInfo.type = "Offline"
        trackInfo.version = "1.7.0"

        // TextUtils.isEmpty is true for both null and "", so either leaves the TrackInfo field
        // unset.
        if (!TextUtils.isEmpty(moduleName)) {
            trackInfo.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            trackInfo.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            trackInfo.resource = resource
        }

        //传入业务埋点模型
        return PTracker(trackInfo)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extraData = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // isEmpty returned false, so pkgType is non-null here and !! does not throw.
            extraData["o_pkgtype"] = pkgType!!
        }
        // o_xenv is always put, so the map holds one entry, or two when pkgType is non-empty.
        extraData["o_xenv"] = PkgDownloadManager.config().xenv()
        return extraData
    }

    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = PkgDownloadManager.config().xenv()
        track.trackStart(indicator, extraMap)
    }

    /**
     * errorMsg and errorCode default to "" and 0 when a caller passes only success.
     */
    internal fun trackNoPkgCommonEngineEnd(track: PTracker, indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String = "", errorCode: Int = 0) {
        val extraMap = HashMap<String, Any>()
        extraMap["o_xenv"] = PkgDownloadManager.config().xenv()
        track.trackEnd(indicator, success, errorMsg, errorCode, extraMap)
    }
}
