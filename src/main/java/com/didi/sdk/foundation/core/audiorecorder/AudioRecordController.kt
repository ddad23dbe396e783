package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder

/**
 * Runs the recorder while the driver is logged in, recording is enabled and a trip is being
 * served, and stops it as soon as one of them ends.
 */
class AudioRecordController(private val recorder: AudioRecorder?) {
    @Volatile
    var isLoggedIn = false
        private set

    @Volatile
    var isEnabled = false
        private set

    @Volatile
    var isTraveling = false
        private set

    @Volatile
    var isRecording = false
        private set

    fun handleLogin() {
        isLoggedIn = true
        update()
    }

    fun handleLogout() {
        isLoggedIn = false
        update()
    }

    fun handleRecordEnabled() {
        isEnabled = true
        update()
    }

    fun handleRecordDisabled() {
        isEnabled = false
        update()
    }

    fun handleTravelBegin() {
        isTraveling = true
        update()
    }

    fun handleTravelEnd() {
        isTraveling = false
        update()
    }

    fun handleRecordStarted() {
        isRecording = true
    }

    fun handleRecordStopped() {
        isRecording = false
    }

    private fun update() {
        if (recorder == null) {
            return
        }
        if (isLoggedIn && isEnabled && isTraveling) recorder.start(null) else recorder.stop()
    }
}
