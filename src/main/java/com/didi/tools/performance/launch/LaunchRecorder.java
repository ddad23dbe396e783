package com.didi.tools.performance.launch;

import com.didi.tools.performance.LaunchKeys;
import com.didi.tools.performance.scheme.SchemeUploader;
import com.didi.tools.performance.scheme.model.StartUploadModel;

import java.util.Map;

/**
 * Keeps the launch record: timing points and extras are collected until the launch info comes
 * with reportLaunch, which completes the record, hands it to SchemeUploader (which sends it only
 * while a scheme link has turned upload on) and starts a new one.
 */
public class LaunchRecorder {

    private static StartUploadModel record = new StartUploadModel();

    public static synchronized void reportLaunch(Map<String, Object> data) {
        StartUploadModel model = record;
        record = new StartUploadModel();
        Object mode = data.get(LaunchKeys.launchModeKey);
        model.launchMode = mode instanceof Number ? ((Number) mode).intValue() : 0;
        model.launchModeName = LaunchKeys.describeLaunchMode(model.launchMode);
        model.mainPageName = (String) data.get(LaunchKeys.mainPageNameKey);
        Object totalCost = data.get(LaunchKeys.totalCostKey);
        model.totalCost = totalCost instanceof Number ? ((Number) totalCost).longValue() : 0;
        for (long time : model.stages.values()) {
            model.stagesTotalDuration += time;
        }
        // Without a context nothing is uploaded yet, as SchemeHandler stores nothing without one.
        if (SchemeUploader.getInstance().getContext() != null) {
            SchemeUploader.getInstance().upload(model);
        }
    }

    public static synchronized void reportTime(String key, long time) {
        record.stages.put(key, time);
    }

    public static synchronized void reportExtra(Map<String, Object> extras) {
        record.extras.putAll(extras);
    }
}
