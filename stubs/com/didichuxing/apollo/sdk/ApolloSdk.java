// Stand-in for the remote-config SDK (com.didichuxing.apollo.sdk): the one store of toggles and their
// params, read by ApolloSdk, ApolloClient and the script-engine bridge. No server is asked: every
// toggle is off until a test or run sets it here.
package com.didichuxing.apollo.sdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApolloSdk {
    private static final Map<String, ApolloToggle> toggles = new ConcurrentHashMap<>();

    /**
     * The toggle of that name; one never set is off, with no params.
     */
    public static ApolloToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /**
     * The toggle of that name; one never set is on exactly when {@code defaultOn}, with no params.
     */
    public static ApolloToggle getToggle(String name, boolean defaultOn) {
        ApolloToggle toggle = name == null ? null : toggles.get(name);
        return toggle != null ? toggle : new ApolloToggle(defaultOn, Collections.<String, Object>emptyMap());
    }

    /**
     * Sets a toggle's state and params, as a config update from the server would.
     */
    public static void setToggle(String name, boolean on, Map<String, ?> params) {
        toggles.put(name, new ApolloToggle(on,
                params == null ? Collections.<String, Object>emptyMap() : new HashMap<String, Object>(params)));
    }
}
