// Stand-in for the remote-config client's settings (app side of the remote-config SDK): server, namespace and the supplier of the request params (the context is taken, not kept).
package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

public class ApolloConfig {

    /**
     * Gives the params sent with each config request; asked again on every refresh.
     */
    public interface ParamsSupplier {
        Map<String, Object> get();
    }

    private final String baseUrl;
    private final String namespace;
    private final ParamsSupplier params;

    private ApolloConfig(Builder builder) {
        baseUrl = builder.baseUrl;
        namespace = builder.namespace;
        params = builder.params;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public ParamsSupplier getParams() {
        return params;
    }

    public static class Builder {
        private String baseUrl;
        private String namespace;
        private ParamsSupplier params;

        /**
         * The context the client would cache its config in; no config is fetched here.
         */
        public Builder setContext(Context context) {
            return this;
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder setNamespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder setParams(ParamsSupplier params) {
            this.params = params;
            return this;
        }

        public ApolloConfig build() {
            return new ApolloConfig(this);
        }
    }
}
