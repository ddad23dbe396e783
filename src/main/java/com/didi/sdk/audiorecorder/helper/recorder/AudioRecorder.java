/*
 * Writes each record to its own PCM file in the context's directory, filling it with the buffers
 * the PcmRecorder delivers, and on stop packs the record into a RecordResult for the result
 * listener. A non-null output stream marks an open record. start and stop are synchronized and
 * check that stream, while onPcm is not synchronized and reads the volatile field once. Duration
 * is derived from the bytes written.
 */
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.RecorderContext;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorderImpl;
import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.util.AudioLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

/**
 * Records the microphone into one PCM file per record. The record state,
 * each new whole second of recorded audio and errors go to the listeners; a stopped record goes
 * to the result listener.
 */
public class AudioRecorder {

    public static final int ERROR_START_FAILED = 1;
    public static final int ERROR_FILE = 2;

    /**
     * Two bytes per sample at 16000 samples a second gives 32000 bytes per second, so 80000 bytes
     * make 2 whole seconds.
     */
    private static final int BYTES_PER_SECOND = PcmRecorderImpl.SAMPLE_RATE * 2;

    public interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    public interface DurationChangedListener {
        /**
         * The duration is in seconds.
         */
        void onTimeTick(int duration);
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    private final RecorderContext context;
    private final PcmRecorder recorder;
    private RecordListener recordListener;
    private DurationChangedListener durationListener;
    private OnErrorListener errorListener;
    private Recorder.ResultListener resultListener;

    private String orderId;
    private String recordId;
    private File file;
    private volatile FileOutputStream output;
    private long startTime;
    private volatile long recordedBytes;

    public AudioRecorder(RecorderContext context) {
        this.context = context;
        this.recorder = new RecorderFactory().createRecorder(context);
        recorder.setPcmListener(this::onPcm);
    }

    public void setRecordListener(RecordListener listener) {
        recordListener = listener;
    }

    public void setDurationChangedListener(DurationChangedListener listener) {
        durationListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setResultListener(Recorder.ResultListener listener) {
        resultListener = listener;
    }

    /**
     * Starts a new record for the order; does nothing while a record is open.
     */
    public synchronized void start(String orderId) {
        // An open stream means a record is in progress, so a second start is ignored until stop
        // runs.
        if (output != null) {
            return;
        }
        recordId = UUID.randomUUID().toString();
        file = new File(context.getRecordDir(), recordId + ".pcm");
        try {
            // The result of mkdirs is ignored; a missing directory shows up as the stream's
            // FileNotFoundException and is reported as ERROR_FILE.
            context.getRecordDir().mkdirs();
            output = new FileOutputStream(file);
        } catch (IOException e) {
            AudioLog.log("AudioRecorder -> cannot open " + file + ": " + e);
            notifyError(ERROR_FILE);
            return;
        }
        this.orderId = orderId;
        startTime = System.currentTimeMillis();
        // The counters are reset before recorder.start so that the first buffers are counted from
        // zero.
        recordedBytes = 0;
        recorder.start();
        // If the recorder did not start, the empty file is closed and deleted so no partial record
        // is left behind, and ERROR_START_FAILED goes to the error listener.
        if (!recorder.isStarted()) {
            closeOutput();
            file.delete();
            notifyError(ERROR_START_FAILED);
            return;
        }
        if (recordListener != null) {
            recordListener.onStart();
        }
    }

    /**
     * Closes the record and hands it to the result listener.
     */
    public synchronized void stop() {
        if (output == null) {
            return;
        }
        // The recorder is stopped before the stream is closed; a buffer that arrives after
        // closeOutput finds output null and is dropped.
        recorder.stop();
        closeOutput();
        if (recordListener != null) {
            recordListener.onStop();
        }
        // Duration is truncated to whole seconds, so 100000 bytes at 32000 per second give 3. The
        // size is read from the closed file.
        final RecordResult result = new RecordResult(recordId, orderId, startTime, System.currentTimeMillis(),
                file.getPath(), (int) (recordedBytes / BYTES_PER_SECOND), file.length());
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }

    private void onPcm(byte[] data, int length) {
        // Reading the volatile field once keeps the null check and the write on the same stream.
        final FileOutputStream out = output;
        if (out == null) {
            return;
        }
        try {
            out.write(data, 0, length);
        } catch (IOException e) {
            AudioLog.log("AudioRecorder -> write failed: " + e);
            return;
        }
        final long before = recordedBytes;
        recordedBytes = before + length;
        final int seconds = (int) (recordedBytes / BYTES_PER_SECOND);
        // A tick fires only when a whole second is crossed. Going from 31000 to 33000 bytes moves
        // from 0 to 1 second and sends onTimeTick(1). A buffer that crosses several seconds sends
        // only the latest one.
        if (seconds != before / BYTES_PER_SECOND && durationListener != null) {
            durationListener.onTimeTick(seconds);
        }
    }

    private void closeOutput() {
        try {
            output.close();
        } catch (IOException e) {
            AudioLog.log("AudioRecorder -> close failed: " + e);
        }
        // Cleared even when close throws, so the record counts as closed either way.
        output = null;
    }

    private void notifyError(int errCode) {
        if (errorListener != null) {
            errorListener.onError(errCode);
        }
    }
}
