/*
 * Singleton that forwards every app, device, user, order-status and location query to the
 * AppInfoProvider returned by the service loader, or returns a fallback when that lookup gives
 * null. The lookup runs once, when the single instance is built, and its result sits in a final
 * field, so it never changes afterwards. The fallbacks are null for objects, 0 for ints, 0.0 for
 * coordinates and false for isDebug, so callers must handle them.
 */
package com.didi.sdk.business.api.appinfo;

import android.app.Activity;
import android.content.Context;

import com.didichuxing.foundation.service.ServiceLoader;

/**
 * Forwards to the registered {@link AppInfoProvider}; returns defaults when none is registered.
 */
public final class AppInfoDelegate implements AppInfoProvider {

    /**
     * Holder idiom: the JVM initializes Holder on the first call here, so the instance and its
     * provider lookup are created lazily and only once, even across threads.
     */
    public static final AppInfoDelegate getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Each method below checks this field for null before forwarding to it.
     */
    private final AppInfoProvider delegate =
            ServiceLoader.load(AppInfoProvider.class).get();

    /**
     * Private so that Holder is the only place an instance is created.
     */
    private AppInfoDelegate() { }

    @Override
    public final Context getContext() {
        return delegate != null ? delegate.getContext() : null;
    }

    @Override
    public final String getDeviceId() {
        return delegate != null ? delegate.getDeviceId() : null;
    }

    @Override
    public final String getAppKey() {
        return delegate != null ? delegate.getAppKey() : null;
    }

    @Override
    public final String getAppId() {
        return delegate != null ? delegate.getAppId() : null;
    }

    @Override
    public final String getChannel() {
        return delegate != null ? delegate.getChannel() : null;
    }

    @Override
    public final String getVersionName() {
        return delegate != null ? delegate.getVersionName() : null;
    }

    @Override
    public final int getNetworkType() {
        return delegate != null ? delegate.getNetworkType() : 0;
    }

    @Override
    public final String getAppName() {
        return delegate != null ? delegate.getAppName() : null;
    }

    @Override
    public final Activity getCurrentActivity() {
        return delegate != null ? delegate.getCurrentActivity() : null;
    }

    @Override
    public final Activity getTopActivity() {
        return delegate != null ? delegate.getTopActivity() : null;
    }

    @Override
    public final String getCityId() {
        return delegate != null ? delegate.getCityId() : null;
    }

    @Override
    public final boolean isDebug() {
        // Short-circuits, so the app is treated as not debug when there is no provider.
        return delegate != null && delegate.isDebug();
    }

    @Override
    public final double getLatitude() {
        // A 0.0 fallback is also a real coordinate, so a missing provider looks the same as a
        // location on the equator or prime meridian.
        return delegate != null ? delegate.getLatitude() : 0.0d;
    }

    @Override
    public final double getLongitude() {
        return delegate != null ? delegate.getLongitude() : 0.0d;
    }

    @Override
    public final int getVersionCode() {
        return delegate != null ? delegate.getVersionCode() : 0;
    }

    @Override
    public final String getAppSecret() {
        return delegate != null ? delegate.getAppSecret() : null;
    }

    @Override
    public final String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public final String getToken() {
        return delegate != null ? delegate.getToken() : null;
    }

    @Override
    public final AppFlags getServingFlags() {
        return delegate != null ? delegate.getServingFlags() : null;
    }

    @Override
    public final ServiceStatus getServiceStatus() {
        return delegate != null ? delegate.getServiceStatus() : null;
    }

    /**
     * Not loaded until getInstance reads INSTANCE, which delays the service lookup until then.
     */
    private static final class Holder {
        static final AppInfoDelegate INSTANCE = new AppInfoDelegate();
    }
}
