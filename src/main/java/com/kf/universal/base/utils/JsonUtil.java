package com.kf.universal.base.utils;

import com.didi.map.sdk.assistant.action.JsonUtils;

public class JsonUtil {
    /**
     * Null for null json; malformed json throws.
     */
    public static <T> T objectFromJson(String json, Class<T> cls) {
        return JsonUtils.fromJson2(json, cls);
    }
}
