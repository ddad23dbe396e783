/*
 * Captures microphone audio with AudioRecord and reads it on a dedicated thread, passing each
 * buffer to the PCM, peak and voice listeners in turn. performStart opens and starts the record,
 * then spawns the read thread. performStop clears the reading flag, stops the record, joins the
 * thread and then releases the record. The lifecycle callback hears prepared, started, stopped and
 * released.
 */
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.didi.sdk.audiorecorder.helper.recorder.AudioProcessApi;
import com.didi.sdk.audiorecorder.helper.recorder.AudioProcessModule;
import com.didi.sdk.audiorecorder.util.AudioLog;

/**
 * Records 16 kHz mono 16-bit PCM from the microphone while started. Each buffer read goes to the
 * PcmListener, its peak amplitude to the int listener, and whether it holds voice (a peak above
 * VOICE_THRESHOLD) to the boolean listener.
 */
public class PcmRecorderImpl extends AudioProcessModule implements PcmRecorder {

    public static boolean LOG_ENABLED = false;

    public static final int SAMPLE_RATE = 16000;
    /**
     * Compared against each buffer's largest absolute sample, which lies on a 0 to 32768 scale.
     */
    public static final int VOICE_THRESHOLD = 500;

    private volatile AudioProcessApi.PcmListener pcmListener;
    private LifecycleCallback lifecycleCallback;
    private AudioRecord audioRecord;
    private Thread readThread;
    private volatile boolean reading;

    @Override
    public void prepare() {
        final LifecycleCallback callback = lifecycleCallback;
        if (callback != null) {
            callback.onPrepared();
        }
    }

    @Override
    protected boolean performStart() {
        // getMinBufferSize returns a negative error code for an unsupported format or a failed
        // query, and start then gives up. The record is created with twice the minimum, while each
        // read uses the minimum.
        final int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            AudioLog.log("PcmRecorderImpl -> bad buffer size " + bufferSize);
            return false;
        }
        final AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
            // A record that failed to initialise is released at once and start returns false.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                return false;
            }
            record.startRecording();
        } catch (RuntimeException e) {
            AudioLog.log("PcmRecorderImpl -> cannot open the microphone: " + e);
            return false;
        }
        // startRecording can return without recording, which only getRecordingState shows; the
        // record is then released.
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            return false;
        }
        audioRecord = record;
        // Set before the thread starts so that the loop's first check sees true.
        reading = true;
        readThread = new Thread(() -> readLoop(record, bufferSize), "PcmRecorder");
        readThread.start();
        final LifecycleCallback callback = lifecycleCallback;
        if (callback != null) {
            callback.onStarted();
        }
        return true;
    }

    private void readLoop(AudioRecord record, int bufferSize) {
        final byte[] buffer = new byte[bufferSize];
        while (reading) {
            final int length = record.read(buffer, 0, buffer.length);
            // A negative count is an AudioRecord error code and ends the loop, and the thread
            // exits even though reading may still be true.
            if (length < 0) {
                AudioLog.log("PcmRecorderImpl -> read error " + length);
                break;
            }
            // Re-checking reading drops a buffer that completed after a stop was requested.
            if (length == 0 || !reading) {
                continue;
            }
            final AudioProcessApi.PcmListener listener = pcmListener;
            if (listener != null) {
                listener.onPcmData(buffer, length);
            }
            int peak = 0;
            for (int i = 0; i + 1 < length; i += 2) {
                // Each sample is two little-endian bytes: the low byte is masked and the high byte
                // is shifted with its sign. The bytes 0x18, 0xFC make -1000, a peak of 1000, which
                // exceeds VOICE_THRESHOLD. An odd trailing byte is skipped.
                peak = Math.max(peak, Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8))));
            }
            notifyInt(peak);
            final BooleanListener voiceListener = booleanListener;
            if (voiceListener != null) {
                voiceListener.onBoolean(peak > VOICE_THRESHOLD);
            }
        }
    }

    @Override
    protected void performStop() {
        // Clearing reading first ends the loop after its current read. join then waits for the
        // thread, so the record is not released while the thread still reads it.
        reading = false;
        final AudioRecord record = audioRecord;
        audioRecord = null;
        try {
            record.stop();
        } catch (IllegalStateException e) {
            AudioLog.log("PcmRecorderImpl -> stop: " + e);
        }
        try {
            readThread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag; the record is then released without waiting any longer.
            Thread.currentThread().interrupt();
        }
        record.release();
        final LifecycleCallback callback = lifecycleCallback;
        if (callback != null) {
            callback.onStopped();
        }
    }

    @Override
    public void setLifecycleCallback(LifecycleCallback lifecycleCallback) {
        this.lifecycleCallback = lifecycleCallback;
    }

    @Override
    public void setPcmListener(AudioProcessApi.PcmListener pcmListener) {
        this.pcmListener = pcmListener;
    }

    @Override
    public void release() {
        stop();
        final LifecycleCallback callback = lifecycleCallback;
        if (callback != null) {
            callback.onReleased();
        }
    }
}
