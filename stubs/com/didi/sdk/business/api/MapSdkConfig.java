// Stand-in for the map SDK's init config (an outside SDK): holds what MapInitHelper hands over.
package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

public class MapSdkConfig {
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    public final Application context;
    public final SourceType sourceType;
    public final DriverInfoProvider driverInfoProvider;

    private MapSdkConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public static class Builder {
        private Application context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Application context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider provider) {
            this.driverInfoProvider = provider;
            return this;
        }

        public MapSdkConfig build() {
            return new MapSdkConfig(this);
        }
    }
}
