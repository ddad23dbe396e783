package com.didi.sdk.foundation.core.audiorecorder.api

interface AudioRecordErrorListener {
    fun onAudioRecordError(errCode: Int)
}
