/*
 * Lists the app, device, user, location and activity values that the host app supplies; one
 * registered implementation answers every getter that AppInfoDelegate forwards.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * AppInfoDelegate loads one implementation through ServiceLoader and returns defaults when none is
 * registered.
 */
@ServiceInterface
public interface AppInfoProvider {

    Context getContext();

    String getDeviceId();

    String getAppKey();

    String getAppId();

    String getChannel();

    String getVersionName();

    int getNetworkType();

    String getAppName();

    Activity getCurrentActivity();

    Activity getTopActivity();

    String getCityId();

    /**
     * When no implementation is registered, AppInfoDelegate answers false here, so callers cannot
     * tell a real false from a missing provider.
     */
    boolean isDebug();

    double getLatitude();

    double getLongitude();

    int getVersionCode();

    String getAppSecret();

    String getUserId();

    String getToken();

    AppFlags getServingFlags();

    ServiceStatus getServiceStatus();
}
