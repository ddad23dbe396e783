/*
 * Forwards the two methods of a stateless Omega class to the analytics SDK. The optional
 * attributes map is passed only when the script supplied it, and null is passed otherwise.
 */
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * JS class Omega: trackEvent(eventId, [attrs]) and trackError(errorName, errorMsg, [attrs]) report
 * to the analytics SDK.
 */
public class OmegaModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "Omega";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        switch (method) {
            case "trackEvent":
                // The map cast is unchecked; with only an event id the attributes are null, e.g.
                // trackEvent("click") sends none.
                OmegaSDK.trackEvent((String) args[0], args.length > 1 ? (Map<String, Object>) args[1] : null);
                return null;
            case "trackError":
                // errorName and errorMsg are both required, and the attributes are the optional
                // third argument.
                OmegaSDK.trackError((String) args[0], (String) args[1], args.length > 2 ? (Map<String, Object>) args[2] : null);
                return null;
            default:
                throw new IllegalArgumentException("Omega has no method " + method);
        }
    }
}
