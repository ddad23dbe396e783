/*
 * Checks the offline-package tracking extras and the start and end events that PTracker records in
 * OmegaSDK. getExtraMap always adds o_xenv and adds o_pkgtype only for a non-empty package type. A
 * tracker for the module offline-mod records a start event with type, version, module name and
 * indicator. That event has no o_pkgtype, since the type given is empty. The end event carries
 * success, the error message and the error code.
 */
package com.didichuxing.pkg.download.report

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.omega.sdk.init.OmegaSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The provider is the app's own, registered by DriverApplication at start; the Robolectric app is no debug build. */
@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {

    @Test
    fun offlineTrackingCarriesModuleXenvAndPkgType() {
        assertEquals(hashMapOf("o_pkgtype" to "patch", "o_xenv" to "release"), TrackReporter.getExtraMap("patch"))
        assertEquals(hashMapOf("o_xenv" to "release"), TrackReporter.getExtraMap(""))

        val tracker = TrackReporter.track("offline-mod", "", null)
        val indicator = EngineItem.CommonIndicator("download")
        TrackReporter.trackNoPkgCommonEngineStart(tracker, indicator)
        TrackReporter.trackNoPkgCommonEngineEnd(tracker, indicator, false, "timeout", -9977)
        // The last two recorded events are the start and end pair just tracked.
        val (start, end) = OmegaSDK.getEvents().takeLast(2)
        assertEquals(PTracker.EVENT_START, start.eventId)
        assertEquals(
            listOf("Offline", "1.7.0", "offline-mod", null, "download", "release"),
            listOf("type", "version", "module_name", "module_version", "indicator", "o_xenv").map { start.attrs[it] }
        )
        assertFalse("o_pkgtype" in start.attrs)
        assertEquals(listOf(false, "timeout", -9977, "release"), listOf("success", "error_msg", "error_code", "o_xenv").map { end.attrs[it] })
    }
}
