package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;
import com.didichuxing.apollo.sdk.ApolloSdk;
import com.didichuxing.apollo.sdk.ApolloToggle;

/**
 * JS class Apollo: isApolloAllowed(toggle) answers whether the remote-config toggle is on, and
 * readApolloParam(toggle, key, defaultValue) returns the toggle's param, or the default while the
 * toggle is off or has no such param.
 */
public class ApolloModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "Apollo";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        switch (method) {
            case "isApolloAllowed":
                return ApolloSdk.getToggle((String) args[0]).allow();
            case "readApolloParam":
                ApolloToggle toggle = ApolloSdk.getToggle((String) args[0]);
                Object defaultValue = args.length > 2 ? args[2] : null;
                return toggle.allow() ? toggle.getExperiment().getParam((String) args[1], defaultValue) : defaultValue;
            default:
                throw new IllegalArgumentException("Apollo has no method " + method);
        }
    }
}
