// Stand-in for the remote-config client (app side of the remote-config SDK): keeps its config and,
// on each refresh, the params the supplier gives; no server is asked, and toggles stay in the one
// ApolloSdk store.
package com.didi.sdk.business.api;

import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ApolloClient {
    private static final ApolloClient INSTANCE = new ApolloClient();

    private volatile ApolloConfig config;
    private volatile Map<String, Object> params = Collections.emptyMap();

    public static ApolloClient instance() {
        return INSTANCE;
    }

    public void init(ApolloConfig config) {
        this.config = config;
        refresh();
    }

    /**
     * Reads the params supplier again, as a new config request would.
     */
    public void refresh() {
        ApolloConfig current = config;
        if (current == null) {
            return;
        }
        Map<String, Object> read = current.getParams() == null ? null : current.getParams().get();
        params = read == null ? Collections.<String, Object>emptyMap() : new HashMap<>(read);
        Log.i("Apollo", "refresh " + current.getBaseUrl() + " ns=" + current.getNamespace() + " params=" + params);
    }

    public ApolloConfig getConfig() {
        return config;
    }

    /**
     * The params read by the latest refresh.
     */
    public Map<String, Object> getParams() {
        return params;
    }

}
