package com.didi.payment.base.tracker;

import android.text.TextUtils;

import com.didi.payment.base.util.PayLogger;
import com.didichuxing.omega.sdk.common.OmegaConfig;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventBuilder {

    private String eventId;
    /**
     * Kept for the builder's lifetime, so calling track() again resends the same, possibly
     * updated, map.
     */
    private Map<String, Object> params = new HashMap<>();

    protected EventBuilder(String eventId) {
        this.eventId = eventId;
    }

    /**
     * 增加一个可选的事件名称
     *
     * @param name 事件名称
     * @return self
     */
    public EventBuilder withName(String name) {
        return put("pmn", name);
    }

    /**
     * 增加一个可选的场景索引
     *
     * @param scene scene
     * @return self
     */
    public EventBuilder withSe(String scene) {
        return put("se", scene);
    }

    /**
     * 增加一个参数
     *
     * @param key   param key
     * @param value param value
     * @return self
     */
    public EventBuilder put(String key, Object value) {
        // A null key or value is silently dropped, and any earlier value for that key stays.
        if (key != null && value != null) {
            params.put(key, value);
        }
        return this;
    }

    /**
     * 增加一个标志位（0为false，1为true）
     *
     * @param key   param key
     * @param value true为1，false为0
     * @return self
     */
    public EventBuilder putFlag(String key, boolean value) {
        // Stored as the integer 1 or 0 rather than a Boolean.
        params.put(key, value ? 1 : 0);
        return this;
    }

    /**
     * 增加一组参数
     *
     * @param params params
     * @return self
     */
    public EventBuilder putAll(Map<String, Object> params) {
        if (params != null) {
            // Entries are copied as-is and overwrite existing keys, so null values can get in
            // here, unlike with put().
            this.params.putAll(params);
        }
        return this;
    }

    /**
     * 提交事件
     */
    public void track() {
        // A null or empty event id drops the event without any log.
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        // A missing init is only logged, and the event is still handed to OmegaSDK.
        if (!OmegaConfig.IS_INIT) {
            PayLogger.e("PayBase", "PayTracker", "Omega not init.");
        }

        OmegaSDK.trackEvent(eventId, params);
    }
}
