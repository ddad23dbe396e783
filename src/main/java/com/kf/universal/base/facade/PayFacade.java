/*
 * Singleton entry point that lets the host register a signing-parameter provider and extra string
 * parameters with the shared registries. addParamsProvider does not register the caller's provider
 * directly: it registers a wrapper whose params map always carries a token entry, and it tolerates
 * a null provider. The single instance comes from InstanceCache, which reaches the private
 * constructor by reflection.
 */
package com.kf.universal.base.facade;

import android.content.Context;

import com.kf.universal.base.instance.InstanceCache;
import com.kf.universal.base.registry.ExtraParamsRegistry;
import com.kf.universal.base.registry.ParamsProviderRegistry;
import com.kf.universal.base.facade.callback.ParamsProvider;
import com.kf.universal.base.facade.callback.StringParamsSupplier;

import java.util.HashMap;

/**
 * Pay Common Info Container
 */
public class PayFacade {

    /**
     * Kept private so callers go through getInstance; InstanceCache still reaches it through
     * setAccessible.
     */
    private PayFacade() {
    }

    public static PayFacade getInstance() {
        return InstanceCache.getInstance(PayFacade.class);
    }


    /**
     * 添加签名参数
     */
    public void addParamsProvider(final ParamsProvider provider) {
        // The anonymous wrapper captures the caller's provider, so each later getParams call reads
        // fresh values from it.
        ParamsProviderRegistry.register(new ParamsProvider() {
            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> params = new HashMap<>();
                // The token goes in before putAll, so a provider map that also contains "token"
                // replaces it.
                params.put("token", getToken(context));
                HashMap<String, Object> pParams = provider == null ? null : provider.getParams(context);
                if (pParams != null) {
                    params.putAll(pParams);
                }
                return params;
            }

            @Override
            public String getToken(Context context) {
                // With a null provider the wrapper yields token "" and getParams returns a map
                // holding only that entry.
                return provider == null ? "" : provider.getToken(context);
            }
        });
    }


    /**
     * 添加额外参数
     */
    public void addExtraParams(StringParamsSupplier callback) {
        ExtraParamsRegistry.register(callback);
    }
}
