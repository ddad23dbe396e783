/*
 * Immutable value object for one finished record. AudioRecorder.stop builds it, AudioUploader
 * sends its fields, and toString lists every field for logging.
 */
package com.didi.sdk.audiorecorder.model;

/**
 * One finished record: times in milliseconds, duration in seconds, file size in bytes.
 */
public class RecordResult {
    public final String recordId;
    public final String orderId;
    public final long startTime;
    public final long endTime;
    public final String filePath;
    /**
     * Whole seconds derived from the bytes written, so it can be shorter than endTime minus
     * startTime; 2.9 seconds of audio gives 2.
     */
    public final int duration;
    public final long fileSize;

    public RecordResult(String recordId, String orderId, long startTime, long endTime,
                        String filePath, int duration, long fileSize) {
        this.recordId = recordId;
        this.orderId = orderId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.filePath = filePath;
        this.duration = duration;
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "RecordResult{recordId=" + recordId + ", orderId=" + orderId + ", startTime=" + startTime
                + ", endTime=" + endTime + ", filePath=" + filePath + ", duration=" + duration
                + ", fileSize=" + fileSize + "}";
    }
}
