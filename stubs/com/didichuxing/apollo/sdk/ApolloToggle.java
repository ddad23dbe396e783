// Stand-in for the remote-config SDK's toggle (com.didichuxing.apollo.sdk.ApolloToggle): on/off and its params, as held by the ApolloSdk store.
package com.didichuxing.apollo.sdk;

import java.util.Map;

public class ApolloToggle {
    private final boolean on;
    private final ApolloParams params;

    ApolloToggle(boolean on, Map<String, Object> params) {
        this.on = on;
        this.params = new ApolloParams(params);
    }

    public boolean isOn() {
        return on;
    }

    public boolean allow() {
        return on;
    }

    public boolean isAllowed() {
        return on;
    }

    public ApolloParams getParams() {
        return params;
    }

    /**
     * The experiment that the toggle stands for; its params are the toggle's.
     */
    public ApolloParams getExperiment() {
        return params;
    }
}
