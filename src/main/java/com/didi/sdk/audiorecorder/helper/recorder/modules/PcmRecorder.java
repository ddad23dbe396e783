package com.didi.sdk.audiorecorder.helper.recorder.modules;

import com.didi.sdk.audiorecorder.helper.recorder.AudioProcessApi;
import com.didi.sdk.audiorecorder.helper.recorder.Recorder;

/**
 * A recorder that hands the PCM it records to its PcmListener.
 */
public interface PcmRecorder extends Recorder, AudioProcessApi.PcmListenerSetter {
}
