/*
 * A Gson-serialized record whose JSON keys are LaunchKeys constants. LinkedHashMap keeps stages
 * and extras in insertion order, so both the JSON and toString list them in the order they were
 * reported.
 */
package com.didi.tools.performance.scheme.model;

import com.didi.tools.performance.LaunchKeys;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One launch record as uploaded in the "data" field, under the LaunchKeys names.
 */
public class StartUploadModel {

    /**
     * The numeric fields default to 0 and the strings to null until filled in.
     */
    @SerializedName(LaunchKeys.launchModeKey)
    public int launchMode;

    @SerializedName(LaunchKeys.launchModeNameKey)
    public String launchModeName;

    @SerializedName(LaunchKeys.mainPageNameKey)
    public String mainPageName;

    @SerializedName(LaunchKeys.totalCostKey)
    public long totalCost;

    /** Timing points by name, as reported. */
    @SerializedName(LaunchKeys.stagesKey)
    public Map<String, Long> stages = new LinkedHashMap<>();

    /**
     * Not computed here; it stays 0 until a caller such as LaunchRecorder adds up each stages
     * value into it.
     */
    @SerializedName(LaunchKeys.stagesTotalDurationKey)
    public long stagesTotalDuration;

    /**
     * Gson serializes each value by its runtime type.
     */
    @SerializedName(LaunchKeys.extrasKey)
    public Map<String, Object> extras = new LinkedHashMap<>();

    @Override
    public String toString() {
        // The labels reuse the LaunchKeys names, so logged text matches the JSON field names.
        return "StartUploadModel{" + LaunchKeys.launchModeKey + "=" + launchMode + ", " + LaunchKeys.launchModeNameKey + "=" + launchModeName
                + ", " + LaunchKeys.mainPageNameKey + "=" + mainPageName + ", " + LaunchKeys.totalCostKey + "=" + totalCost
                + ", " + LaunchKeys.stagesKey + "=" + stages + ", " + LaunchKeys.stagesTotalDurationKey + "=" + stagesTotalDuration
                + ", " + LaunchKeys.extrasKey + "=" + extras + "}";
    }
}
