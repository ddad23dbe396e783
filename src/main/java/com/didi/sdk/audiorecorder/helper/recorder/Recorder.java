/*
 * The recorder contract, with prepare, start, stop and release as its lifecycle, plus nested
 * callback interfaces for lifecycle events, progress, errors, results and raw PCM segments.
 * ListenerRegistry gathers registration points for string, status, PCM 16k sink and progress
 * listeners, and takes its sink type from AudioProcessApi.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface Recorder {

    void prepare();

    void start();

    void stop();

    boolean isStarted();

    void setLifecycleCallback(final LifecycleCallback lifecycleCallback);

    void setIntListener(final Recorder.IntListener intListener);

    void setBooleanListener(final Recorder.BooleanListener voiceListener);

    void release();

    interface LifecycleCallback {
        void onPrepared();

        void onStarted();

        void onStopped();

        void onReleased();
    }

    /**
     * Extends LifecycleCallback, so a segment listener must also implement all four lifecycle
     * events.
     */
    interface PcmSegmentListener extends LifecycleCallback {
        /**
         * A segment is the range pcmSegment[startIndex, startIndex + length), so the rest of the
         * array need not hold valid audio.
         */
        void onPcmSegment(final byte[] pcmSegment, final int startIndex, final int length);
    }

    interface ProgressListener {
        void onProgress(int durationInMs);
    }

    interface CompletionListener {
        void onComplete();
    }

    interface ErrorListener {
        void onError(String reason);

        void onWarning(final String reason);
    }

    interface BooleanListener {
        void onBoolean(final boolean data);
    }

    interface IntListener {
        void onInt(final int data);
    }

    interface ResultListener {
        void onResult(final RecordResult result);

        void onFailure(String reason);
    }

    interface StringListener {
        void onMessage(String message);
    }

    interface ListenerRegistry {
        void registerStringListener(final StringListener stringListener);

        void registerStatusListener(final ErrorListener errorListener);

        void registerPcm16kSink(final AudioProcessApi.Pcm16kSink sink);

        void registerIntCallback(final ProgressListener intCallback);
    }
}
