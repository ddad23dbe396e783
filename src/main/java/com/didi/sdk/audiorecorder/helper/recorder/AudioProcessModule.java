/*
 * Base class for processing modules. The final start, stop and isStarted are synchronized on the
 * instance and wrap the subclass hooks performStart and performStop, so a hook runs only when the
 * state actually changes. The started flag becomes true only if performStart returns true, and
 * stop clears it before calling performStop. Listener fields are set without locking, and
 * subclasses reach them through notifyInt or the protected booleanListener.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl;
import com.didi.sdk.audiorecorder.util.AudioLog;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AudioProcessModule implements AudioProcessApi.IntListenerSetter, AudioProcessApi.Lifecycle {

    private final String tag = "AudioProcessModule(" + this + ") -> ";
    private AtomicBoolean started = new AtomicBoolean(false);
    protected Recorder.BooleanListener booleanListener;
    private Recorder.IntListener intListener;

    @Override
    public final synchronized void start() {
        AudioLog.log(tag + "start -> mIsStarted = " + started.get());
        // A second start while already started does nothing; if performStart returned false, the
        // next start call tries it again.
        if (!started.get()) {
            AudioLog.log(tag + "start -> performStart");
            final boolean result = performStart();
            AudioLog.log(tag + "start -> performStart2");
            started.set(result);
            AudioLog.log(tag + "start -> mIsStarted = " + started.get());
        }
    }

    @Override
    public final synchronized void stop() {
        AudioLog.log(tag + "stop -> mIsStarted = " + started.get());
        if (started.get()) {
            started.set(false);
            AudioLog.log(tag + "stop -> mIsStarted = " + started.get());
            AudioLog.log(tag + "stop -> performStop");
            performStop();
            AudioLog.log(tag + "stop -> performStop2");
        }
    }

    @Override
    public final synchronized boolean isStarted() {
        final boolean result = started.get();
        if (PcmRecorderImpl.LOG_ENABLED) {
            AudioLog.log(tag + "isStarted: " + result);
        }
        return result;
    }

    @Override
    public final void setIntListener(final Recorder.IntListener intListener) {
        this.intListener = intListener;
    }

    public final void setBooleanListener(final Recorder.BooleanListener voiceListener) {
        this.booleanListener = voiceListener;
    }

    protected void notifyInt(final int data) {
        // Copied into a local so that a concurrent setIntListener(null) between the null check and
        // the call cannot cause a NullPointerException.
        final Recorder.IntListener listener = intListener;
        if (listener != null) {
            listener.onInt(data);
        }
    }

    protected abstract boolean performStart();

    protected abstract void performStop();
}
