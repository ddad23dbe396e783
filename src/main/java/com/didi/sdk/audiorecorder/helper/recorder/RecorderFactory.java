/*
 * Creates a new PcmRecorderImpl on each call and returns it as PcmRecorder, so callers depend only
 * on that interface.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.RecorderContext;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl;

class RecorderFactory {

    PcmRecorder createRecorder(final RecorderContext context) {
        return new PcmRecorderImpl();
    }
}
