package com.didi.sdk.business.api;

import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;

/**
 * The city the driver is in now, read from the driver prefs ("driver_current_city_name").
 */
public final class CityInfo {

    private static final CityInfo INSTANCE = new CityInfo();

    private CityInfo() {
    }

    public static CityInfo instance() {
        return INSTANCE;
    }

    public String getCityName() {
        DriverInfoPrefs prefs = DriverInfo.driverPrefs();
        return prefs == null ? null : prefs.getString(DriverInfoPrefs.currentCityNameKey, null);
    }
}
