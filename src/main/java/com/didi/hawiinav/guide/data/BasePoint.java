/*
 * Two points are equal only when their runtime classes match exactly and their keys are equal, and
 * the hash uses the key alone.
 */
package com.didi.hawiinav.guide.data;

import java.util.Objects;

/**
 * 引导点基类，按 key 区分
 */
public class BasePoint {

    public String key;

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass() && Objects.equals(key, ((BasePoint) obj).key);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(key);
    }
}
