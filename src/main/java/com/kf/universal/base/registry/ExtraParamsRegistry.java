package com.kf.universal.base.registry;

import com.kf.universal.base.facade.callback.StringParamsSupplier;

/**
 * Holds the supplier of the extra string params; the one registered last is handed to whoever
 * builds a request.
 */
public class ExtraParamsRegistry {
    private static volatile StringParamsSupplier sSupplier;

    public static void register(StringParamsSupplier supplier) {
        sSupplier = supplier;
    }

    public static StringParamsSupplier getSupplier() {
        return sSupplier;
    }
}
