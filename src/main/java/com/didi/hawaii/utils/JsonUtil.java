/*
 * Thin wrappers over the org.json opt getters, so a missing key never throws.
 */
package com.didi.hawaii.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 宽容的取值：缺少的键给出 null 或 0
 */
public final class JsonUtil {

    private JsonUtil() {
    }

    public static JSONArray getJsonArray(JSONObject object, String key) {
        return object.optJSONArray(key);
    }

    public static int getInt(JSONObject object, String key) {
        return object.optInt(key);
    }

    public static double getDouble(JSONObject object, String key) {
        // A value that is absent or not numeric gives 0 here instead of NaN.
        return object.optDouble(key, 0);
    }
}
