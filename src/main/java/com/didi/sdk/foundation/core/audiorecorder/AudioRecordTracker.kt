package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didichuxing.omega.sdk.init.OmegaSDK

/**
 * Sends the recording service's events to the analytics SDK.
 */
class AudioRecordTracker {
    fun trackMicPermission(granted: Boolean) =
        track("audio_record_mic_permission", "granted" to granted)

    fun trackUploadSuccess(result: RecordResult) =
        track("audio_record_upload", "success" to true, "record_id" to result.recordId, "duration" to result.duration)

    fun trackUploadFail(result: RecordResult, errNo: Int, throwable: Throwable?) =
        track(
            "audio_record_upload", "success" to false, "record_id" to result.recordId,
            "err_no" to errNo, "err_msg" to throwable?.toString()
        )

    fun trackLoginState(isLogin: Boolean) = track("audio_record_login", "is_login" to isLogin)

    fun trackOnlineState(isOnline: Boolean, triggeredBySetOnline: Boolean) =
        track("audio_record_online", "is_online" to isOnline, "manual" to triggeredBySetOnline)

    private fun track(eventId: String, vararg params: Pair<String, Any?>) {
        OmegaSDK.trackEvent(eventId, hashMapOf<String, Any?>(*params))
    }
}
