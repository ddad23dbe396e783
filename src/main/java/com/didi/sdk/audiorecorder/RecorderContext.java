package com.didi.sdk.audiorecorder;

import java.io.File;

/**
 * Settings of one recorder: the directory its record files go to.
 */
public class RecorderContext {
    private final File recordDir;

    public RecorderContext(File recordDir) {
        this.recordDir = recordDir;
    }

    public File getRecordDir() {
        return recordDir;
    }
}
