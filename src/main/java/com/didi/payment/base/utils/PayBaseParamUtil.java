/*
 * Builds the common request parameters from the passport prefs: the user id as uid and the
 * driver's city id as city_id.
 */
package com.didi.payment.base.utils;

import android.content.Context;

import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;
import com.didi.sdk.foundation.passport.prefs.ImConfigPrefs;

import java.util.HashMap;
import java.util.Map;

public class PayBaseParamUtil {

    //公共参数：登录用户 uid 与所在城市 city_id
    public static Map<String, Object> getBaseParams(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", ImConfigPrefs.getInstance(context).getUidString());
        // A missing city id becomes an empty string rather than null.
        params.put("city_id", DriverInfoPrefs.getInstance(context).getString(DriverInfoPrefs.driverCityIdKey, ""));
        return params;
    }
}
