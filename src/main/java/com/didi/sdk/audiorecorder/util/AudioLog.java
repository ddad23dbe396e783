package com.didi.sdk.audiorecorder.util;

import android.util.Log;

/**
 * Debug log of the recorder modules.
 */
public final class AudioLog {
    private static final String TAG = "AudioRecorder";

    private AudioLog() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
