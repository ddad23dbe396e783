package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordDurationListener {
    /**
     * The recorded duration in seconds.
     */
    fun onDurationChanged(duration: Int)
}
