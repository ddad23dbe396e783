package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.sdk.business.api.appinfo.AppInfoDelegate;
import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;

/**
 * The app's identity and settings. App id, key, channel and package come from the app info
 * provider, company and business from the driver prefs; the map access key and the text cursor
 * colour have no other home and are held here (null and 0 until set).
 */
public final class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();

    private volatile String accessKeyId;
    private volatile int textCursorColor;

    private AppConfig() {
    }

    public static AppConfig instance() {
        return INSTANCE;
    }

    public String getAppId() {
        return AppInfoDelegate.getInstance().getAppId();
    }

    public String getAppKey() {
        return AppInfoDelegate.getInstance().getAppKey();
    }

    public String getChannel() {
        return AppInfoDelegate.getInstance().getChannel();
    }

    public String getPackageName() {
        Context context = DriverInfo.context();
        return context == null ? null : context.getPackageName();
    }

    /**
     * The driver's company ("company").
     */
    public String getCompanyId() {
        DriverInfoPrefs prefs = DriverInfo.driverPrefs();
        return prefs == null ? null : prefs.getString(DriverInfoPrefs.companyKey, null);
    }

    /**
     * The business the driver serves ("driver_business_id").
     */
    public String getBizType() {
        DriverInfoPrefs prefs = DriverInfo.driverPrefs();
        return prefs == null ? null : prefs.getString(DriverInfoPrefs.driverBusinessIdKey, null);
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public int getTextCursorColor() {
        return textCursorColor;
    }

    public void setTextCursorColor(int textCursorColor) {
        this.textCursorColor = textCursorColor;
    }
}
