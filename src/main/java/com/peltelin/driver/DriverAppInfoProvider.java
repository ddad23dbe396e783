/*
 * Supplies the app, device, driver and location values that other modules ask for through
 * AppInfoProvider. install puts the single instance into ServiceLoader and hooks it to the
 * Application's activity lifecycle, and every getter then reads from that stored Application, so
 * install must run before any of them. The lifecycle callbacks keep two pieces of shared state: a
 * list of live activities for getTopActivity and the resumed activity for getCurrentActivity.
 * Manifest values come from the application meta-data bundle, version values from PackageInfo, and
 * coordinates from the newest last known fix across all location providers.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.provider.Settings;

import com.didi.sdk.business.api.appinfo.AppFlags;
import com.didi.sdk.business.api.appinfo.AppInfoProvider;
import com.didi.sdk.business.api.appinfo.ServiceStatus;
import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;
import com.didi.sdk.foundation.passport.prefs.ImConfigPrefs;
import com.didichuxing.foundation.service.ServiceLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's AppInfoProvider: app and device info from the Application and its manifest
 * (meta-data app_id, app_key, app_secret, channel), the driver from the passport prefs, the
 * location from the last known fix, and the current/top activity from the activity lifecycle.
 */
public final class DriverAppInfoProvider implements AppInfoProvider, Application.ActivityLifecycleCallbacks {

    /**
     * The one instance that install registers; the private constructor keeps outside code from
     * building another.
     */
    private static final DriverAppInfoProvider INSTANCE = new DriverAppInfoProvider();

    /** Created and not yet destroyed, oldest first. */
    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    /**
     * Volatile so a caller on another thread sees the latest value the lifecycle callbacks wrote.
     */
    private volatile Activity resumed;
    /**
     * Null until install; each getter that reads it depends on install having run first.
     */
    private volatile Application app;

    private DriverAppInfoProvider() {
    }

    /**
     * Registers the provider for AppInfoDelegate and starts following the app's activities. Call it
     * before the first AppInfoDelegate.getInstance().
     */
    public static synchronized void install(Application app) {
        // Registration runs on every call. The tracking reset below runs only when a different
        // Application is passed, so a repeat call with the same one keeps the activity list and
        // does not add the lifecycle callbacks a second time.
        ServiceLoader.register(AppInfoProvider.class, INSTANCE);
        if (INSTANCE.app != app) {
            INSTANCE.app = app;
            // Activities tracked for an earlier Application are dropped before tracking starts for
            // the new one.
            INSTANCE.activities.clear();
            INSTANCE.resumed = null;
            app.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    @Override
    public Context getContext() {
        return app;
    }

    @Override
    public String getDeviceId() {
        // Nothing is cached: each call queries the content resolver again.
        return Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAppKey() {
        return metaData("app_key");
    }

    @Override
    public String getAppId() {
        return metaData("app_id");
    }

    @Override
    public String getChannel() {
        return metaData("channel");
    }

    @Override
    public String getAppSecret() {
        return metaData("app_secret");
    }

    @Override
    public String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null ? null : info.versionName;
    }

    @Override
    public int getVersionCode() {
        PackageInfo info = packageInfo();
        // 0 stands in for unknown when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    /**
     * The ConnectivityManager type of the active network (TYPE_WIFI, TYPE_MOBILE…), -1 with none.
     */
    @Override
    public int getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that exists but is not connected counts as none, giving -1.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    @Override
    public String getAppName() {
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    /** The resumed activity, null while the app is in the background. */
    @Override
    public Activity getCurrentActivity() {
        return resumed;
    }

    /** The most recently created activity that is not destroyed. */
    @Override
    public Activity getTopActivity() {
        // Reads the size first and then takes the last element, which is the newest created
        // activity; an empty list, before any onCreate or after every activity is destroyed, gives
        // null.
        int size = activities.size();
        return size == 0 ? null : activities.get(size - 1);
    }

    @Override
    public String getCityId() {
        // Null when the passport prefs hold no city id.
        return DriverInfoPrefs.getInstance(app).getString(DriverInfoPrefs.driverCityIdKey, null);
    }

    @Override
    public boolean isDebug() {
        // FLAG_DEBUGGABLE mirrors android:debuggable in the merged manifest.
        return (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public double getLatitude() {
        Location location = lastLocation();
        // Both coordinates fall back to 0.0 without a fix, so a caller can't tell that apart from
        // a real fix at 0,0.
        return location == null ? 0.0d : location.getLatitude();
    }

    @Override
    public double getLongitude() {
        Location location = lastLocation();
        return location == null ? 0.0d : location.getLongitude();
    }

    @Override
    public String getUserId() {
        return ImConfigPrefs.getInstance(app).getUidString();
    }

    @Override
    public String getToken() {
        return ImConfigPrefs.getInstance(app).getLoginToken();
    }

    /** The app keeps no serving flags of its own. */
    @Override
    public AppFlags getServingFlags() {
        return null;
    }

    /** The app keeps no service status of its own. */
    @Override
    public ServiceStatus getServiceStatus() {
        return null;
    }

    /**
     * Each call re-reads the meta-data through PackageManager. A missing key, an absent bundle or
     * an unknown package all give null, and Bundle.getString also gives null when the manifest
     * stores the key as a number.
     */
    private String metaData(String key) {
        try {
            Bundle meta = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private PackageInfo packageInfo() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The newest last known fix of any provider; null without one or without permission. */
    private Location lastLocation() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (lm == null) {
            return null;
        }
        try {
            // getProviders(false) lists disabled providers too, so a fix cached by a now disabled
            // provider can still win. Example: a gps fix with time 1000 and a network fix with
            // time 1500 give the network fix.
            for (String provider : lm.getProviders(false)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the whole lookup gives null, even if an earlier provider
            // had already returned a fix.
            return null;
        }
        return best;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Appended in creation order, so the last element is the newest; the copy-on-write list
        // lets getTopActivity read while the callbacks write.
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears only when the paused activity is the recorded one, so a late pause of A after B
        // has resumed leaves B in place.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The destroyed activity leaves the list, so getTopActivity falls back to the one created
        // before it.
        activities.remove(activity);
    }
}
