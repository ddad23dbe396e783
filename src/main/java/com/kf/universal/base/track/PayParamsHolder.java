package com.kf.universal.base.track;

import com.kf.universal.open.param.UniversalPayParams;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The params of the pay in progress, or null; Tracker adds their common keys to every event.
 */
public class PayParamsHolder {
    public static final AtomicReference<UniversalPayParams> params = new AtomicReference<>();
}
