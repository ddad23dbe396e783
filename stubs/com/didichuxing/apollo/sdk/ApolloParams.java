// Stand-in for the remote-config SDK's toggle/experiment params (com.didichuxing.apollo.sdk): values by key, typed by the caller's default.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class ApolloParams {
    private final Map<String, Object> values;

    ApolloParams(Map<String, Object> values) {
        this.values = values;
    }

    public <T> T get(String key, T defaultValue) {
        return getParam(key, defaultValue);
    }

    /**
     * The value of {@code key} as the type of {@code defaultValue} (numbers and texts convert);
     * {@code defaultValue} when it is missing or does not convert.
     */
    @SuppressWarnings("unchecked")
    public <T> T getParam(String key, T defaultValue) {
        Object value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null || defaultValue.getClass().isInstance(value)) {
            return (T) value;
        }
        try {
            Object converted = convert(value, defaultValue.getClass());
            return converted == null ? defaultValue : (T) converted;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == String.class) {
            return String.valueOf(value);
        }
        String text = String.valueOf(value).trim();
        if (type == Integer.class) {
            return value instanceof Number ? ((Number) value).intValue() : (int) Double.parseDouble(text);
        }
        if (type == Long.class) {
            return value instanceof Number ? ((Number) value).longValue() : (long) Double.parseDouble(text);
        }
        if (type == Float.class) {
            return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(text);
        }
        if (type == Double.class) {
            return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(text);
        }
        if (type == Boolean.class) {
            return "true".equalsIgnoreCase(text) || "1".equals(text);
        }
        return null;
    }
}
