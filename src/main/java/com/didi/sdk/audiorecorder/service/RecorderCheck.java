/*
 * Declares a loadable service that reports whether audio recording is supported.
 */
package com.didi.sdk.audiorecorder.service;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

@ServiceInterface
public interface RecorderCheck {
    boolean isRecordingSupported();
}
