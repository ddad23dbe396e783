package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import com.didi.sdk.business.api.appinfo.AppInfoDelegate;
import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;
import com.didi.sdk.foundation.passport.prefs.ImConfigPrefs;
import com.didi.sdk.foundation.passport.sdk.login.DriverLoginHelper;
import com.didi.unifylogin.listener.LoginListeners;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver. Nothing is copied here: each value is read, when asked, from where the
 * app keeps it (the passport prefs and the app info provider); null without an app context.
 * Listeners hear of each successful sign-in, and of what {@link #notifyLoginStateChanged} reports.
 */
public final class DriverInfo implements DriverInfoServiceProvider {

    private static final DriverInfo INSTANCE = new DriverInfo();

    private final CopyOnWriteArrayList<LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private DriverInfo() {
        DriverLoginHelper.addLoginListener(new LoginListeners.LoginListener() {
            @Override
            public void onSuccess(Activity activity, String token) {
                notifyLoginStateChanged(true);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public static DriverInfo instance() {
        return INSTANCE;
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void removeLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void notifyLoginStateChanged(boolean isLogin) {
        for (LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    static Context context() {
        return AppInfoDelegate.getInstance().getContext();
    }

    private static ImConfigPrefs imConfig() {
        Context context = context();
        return context == null ? null : ImConfigPrefs.getInstance(context);
    }

    static DriverInfoPrefs driverPrefs() {
        Context context = context();
        return context == null ? null : DriverInfoPrefs.getInstance(context);
    }

    /**
     * The account's user id, as the app info provider reports it.
     */
    public String getPid() {
        return AppInfoDelegate.getInstance().getUserId();
    }

    public String getPhone() {
        ImConfigPrefs prefs = imConfig();
        return prefs == null ? null : prefs.getDriverPhone();
    }

    public String getToken() {
        ImConfigPrefs prefs = imConfig();
        return prefs == null ? null : prefs.getLoginToken();
    }

    public String getDriverId() {
        ImConfigPrefs prefs = imConfig();
        return prefs == null ? null : prefs.getUidString();
    }

    /**
     * The login ticket, which is the login token.
     */
    public String getTicket() {
        return getToken();
    }

    /**
     * The car type the driver serves with ("car_type").
     */
    public String getCarLevel() {
        DriverInfoPrefs prefs = driverPrefs();
        return prefs == null ? null : prefs.getCarType();
    }

    /**
     * The city the driver is registered in ("driver_city_name").
     */
    public String getRegisteredCity() {
        DriverInfoPrefs prefs = driverPrefs();
        return prefs == null ? null : prefs.getString(DriverInfoPrefs.cityNameKey, null);
    }
}
