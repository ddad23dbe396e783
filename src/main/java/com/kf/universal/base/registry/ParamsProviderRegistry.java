package com.kf.universal.base.registry;

import com.kf.universal.base.facade.callback.ParamsProvider;

/**
 * Holds the provider of the signing params; the one registered last is handed to whoever signs a
 * request.
 */
public class ParamsProviderRegistry {
    private static volatile ParamsProvider sProvider;

    public static void register(ParamsProvider provider) {
        sProvider = provider;
    }

    public static ParamsProvider getProvider() {
        return sProvider;
    }
}
