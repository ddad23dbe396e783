/*
 * Keeps a time span for each integer key plus one default span, all built from RouteOptions.
 * advance moves the current position, expiring spans whose key is at or before it and resetting
 * later ones to the configured range. updateEntry and updateDefault overwrite a span's range
 * unless that span has expired. Each successful update sets the updated flag and lastUpdateTime,
 * and the next advance clears the flag, so isUpdated tells whether any update happened since the
 * last advance.
 */
package com.didi.hawiinav.guide.data;

import com.didi.hawaii.utils.HWSystem;

import java.util.HashMap;
import java.util.Map;

public final class TimeSpanTracker {

    /**
     * Stored in both begin and end to expire a span; a span whose begin or end holds this value
     * reports isExpired.
     */
    static final int INVALID_VALUE = Integer.MIN_VALUE;

    volatile int current = -1;

    final Map<Integer, Span> spans = new HashMap<Integer, Span>();

    private boolean updated;
    private final RouteOptions config;
    private final Span defaultEntry;
    /**
     * 计时上一次更新时间戳
     */
    private long lastUpdateTime;


    TimeSpanTracker(final RouteOptions config) {
        this.config = config;
        // With spanBeginSeconds 0 and spanBeginMinutes 5, the default span begins at 300; its id
        // is -1.
        if (config.spanBeginSeconds > 0) {
            this.defaultEntry = new Span(-1, config.spanBeginSeconds, config.spanEnd);
        } else {
            this.defaultEntry = new Span(-1, config.spanBeginMinutes * 60, config.spanEnd);
        }
    }

    void advance(int second) {
        // The flag is cleared first, so only updates made after this call can set it again.
        this.updated = false;
        this.current = second;
        for (final Map.Entry<Integer, Span> entry : this.spans
                .entrySet()) {
            final Span span = entry.getValue();
            if (span == null) {
                continue;
            }
            // Spans at or before the current position become invalid
            if (entry.getKey() <= this.current) {
                // With current 10, the span keyed 10 expires here, while the one keyed 11 takes
                // the else branch.
                span.end = INVALID_VALUE;
                span.begin = INVALID_VALUE;
            } else {
                // Spans later than the position are reset to the configured begin and spanEnd.
                span.setRange(defaultBegin(), config.spanEnd);
            }
        }
    }


    void clear() {
        this.spans.clear();
    }

    void resetDefault() {
        // advance never touches the default span, so this is the only way to restore it after it
        // has expired.
        this.defaultEntry.setRange(defaultBegin(), config.spanEnd);
    }

    // The configured begin, as the constructor takes it: spanBeginSeconds if positive, else minutes.
    private int defaultBegin() {
        return config.spanBeginSeconds > 0 ? config.spanBeginSeconds : config.spanBeginMinutes * 60;
    }

    /**
     * An unknown key gets a new span. Returns false without marking an update when the span has
     * expired. Only advance can reset a span, and only while its key is later than the position.
     */
    boolean updateEntry(int type, int start, int end) {
        Span span = this.spans.get(type);
        if (span == null) {
            this.spans.put(type, span = new Span(type, start, end));
        }
        if (span.isExpired()) {
            return false;
        }
        this.markUpdated();
        span.end = end;
        span.begin = start;
        return true;
    }

    boolean updateDefault(final int start, final int end) {
        if (this.defaultEntry.isExpired()) {
            return false;
        }
        this.markUpdated();
        this.defaultEntry.begin = start;
        this.defaultEntry.end = end;
        return true;
    }

    public boolean isUpdated() {
        return this.updated;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public Span getDefaultEntry() {
        return defaultEntry;
    }

    public Span getSpan(int type) {
        return spans.get(type);
    }


    /**
     * updated stays true until advance clears it, while lastUpdateTime moves forward on every
     * successful update.
     */
    private void markUpdated() {
        if (!this.updated) {
            this.updated = true;
        }
        this.lastUpdateTime = HWSystem.currentTime();
    }


    public static class Span {

        public void setRange(int begin, int end) {
            this.begin = begin;
            this.end = end;
        }

        public boolean isExpired() {
            return this.begin == INVALID_VALUE
                    || this.end == INVALID_VALUE;
        }

        public int getBegin() {
            // An expired span reads as 0, so callers need isExpired to tell it apart from a real
            // 0.
            return isExpired() ? 0 : begin;
        }

        public int getEnd() {
            return isExpired() ? 0 : end;
        }

        public int getId() {
            return id;
        }

        Span(int id, int begin, int end) {
            this.id = id;
            this.begin = begin;
            this.end = end;
        }

        private final int id;
        private int begin;
        private int end;
    }
}
