package com.didichuxing.pkg.download.report

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.foundation.service.ServiceLoader
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.log.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {

    private val provider = object : PkgDownloadProvider {
        override fun getApplication() = RuntimeEnvironment.getApplication()
        override fun pollInterval(): Int? = null
        override fun getUpdateHost(): String? = null
        override fun getCityId(): String? = null
        override fun getToken(): String? = null
        override fun getXenv() = "pre-7"
        override fun getHttpAdapter() = null
        override fun getLogger() = object : Logger {}
    }

    @Test
    fun offlineTrackingCarriesModuleXenvAndPkgType() {
        ServiceLoader.register(PkgDownloadProvider::class.java, provider)
        assertEquals(hashMapOf("o_pkgtype" to "zip", "o_xenv" to "pre-7"), TrackReporter.getExtraMap("zip"))
        assertEquals(hashMapOf("o_xenv" to "pre-7"), TrackReporter.getExtraMap(""))

        val tracker = TrackReporter.track("offline-mod", "", null)
        val indicator = EngineItem.CommonIndicator("download")
        TrackReporter.trackNoPkgCommonEngineStart(tracker, indicator)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, indicator, false, "timeout", -9977)
        val (start, end) = OmegaSDK.getEvents().takeLast(2)
        assertEquals(PTracker.EVENT_START, start.eventId)
        assertEquals(
            listOf("Offline", "1.7.0", "offline-mod", null, "download", "pre-7"),
            listOf("type", "version", "module_name", "module_version", "indicator", "o_xenv").map { start.attrs[it] }
        )
        assertFalse("o_pkgtype" in start.attrs)
        assertEquals(listOf(false, "timeout", -9977), listOf("success", "error_msg", "error_code").map { end.attrs[it] })

        ServiceLoader.register(PkgDownloadProvider::class.java, null)
    }
}
