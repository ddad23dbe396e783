/*
 * Keeps driver profile values in the "driverInfo" preferences file through PrefsBase, behind one
 * process-wide instance. The car type is read from storage once and then served from memory until
 * clearAll drops it. The role is read from storage on every call and defaults to 2. The string
 * constants are the keys of the stored entries.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;

public final class DriverInfoPrefs extends PrefsBase {


    public final static int DEFAULT_ROLE = 2;
    public final static int NO_VALUE     = 0;
    public final static String companyKey = "company";
    public final static String coopModeKey = "coop_mode";
    public final static String cityNameKey = "driver_city_name";
    public final static String currentCityNameKey = "driver_current_city_name";
    public final static String driverNameKey = "driver_name";
    public final static String driverDoubleIdentityKey = "driver_double_identity";
    public final static String licenseKey = "license";
    public final static String driverBusinessIdKey = "driver_business_id";
    public final static String driverCityIdKey = "driver_city_id";
    public final static String driverPhotoUrlKey = "driver_photo_url";
    public final static String driverSerialIdKey = "driver_serialid";
    public final static String roleKey = "driver_role";
    public final static String carTypeKey = "car_type";
    public final static String qrcodeUrlKey = "qrcode_url";
    public final static String balanceKey = "driver_balance";
    public final static String nearestAccountKey = "nearest_account";
    /**
     * Null means not loaded yet; a missing key loads as "" and is cached, so storage is not read
     * again.
     */
    private String cachedCarType = null;


    private static DriverInfoPrefs instance;

    /**
     * The whole check runs under the class lock, so at most one instance is created, bound to the
     * first caller's context.
     */
    public static DriverInfoPrefs getInstance(Context context) {
        synchronized (DriverInfoPrefs.class) {
            if (null == instance) {
                synchronized (DriverInfoPrefs.class) {
                    if (null == instance) {
                        instance = new DriverInfoPrefs(context);
                    }
                }
            }
            return instance;
        }
    }

    private DriverInfoPrefs(Context context) {
        super(context);
    }

    /**
     * Once cached, later changes to the stored car type stay hidden until clearAll resets the
     * cache.
     */
    public String getCarType() {
        if (cachedCarType == null) {
            cachedCarType = getString(carTypeKey, "");
        }
        return cachedCarType;
    }

    public int getRole() {
        return getInt(roleKey, DEFAULT_ROLE);
    }

    /**
     * Goes through clear(), and forgets the cached car type too.
     */
    public void clearAll() {
        clear();
        // Reset after clearing so the next getCarType reads storage again and does not return the
        // old value.
        cachedCarType = null;
    }


    @Override
    protected String getPrefsName() {
        // PrefsBase opens this file name in its constructor.
        return "driverInfo";
    }
}
