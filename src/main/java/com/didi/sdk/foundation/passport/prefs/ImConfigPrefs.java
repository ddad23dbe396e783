/*
 * Provides IM-related identity values from the "imconfig" preferences file and from the login SDK,
 * behind one process-wide instance. The driver phone and uid are kept in static volatile fields
 * and shared by every caller. getUid parses the string from getUidString and caches it; once a
 * non-zero uid is cached, both methods return it without reading storage. The login token is never
 * cached here and is read from LoginApi state on each call.
 */
package com.didi.sdk.foundation.passport.prefs;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.LogApi;
import com.didi.sdk.tools.utils.StringUtil;
import com.didi.unifylogin.api.LoginApi;

public final class ImConfigPrefs extends PrefsBase {
    public final static String cancelMapKey = "cancel_map";

    public final static String bottomBarFirstPopTipsKey = "bottom_bar_first_pop_tips";
    public final static String guideVersionKey = "guide_version";
    public final static String minSysKey = "min_sys";

    public final static String haveNewVersionKey = "have_new_version";

    private static volatile String cachedToken;

    private static volatile long cachedUid;

    private static volatile String cachedDriverPhone;

    private static volatile String cachedMinSysValue;

    private static ImConfigPrefs instance;

    public static ImConfigPrefs getInstance(Context context) {
        synchronized (ImConfigPrefs.class) {
            if (instance == null) {
                synchronized (ImConfigPrefs.class) {
                    if (instance == null) {
                        instance = new ImConfigPrefs(context);
                    }
                }
            }
            return instance;
        }
    }

    private ImConfigPrefs(Context context) {
        super(context);
    }

    /**
     * The cache is checked again under the class lock so concurrent callers load it once; an empty
     * or missing phone counts as not loaded, so it is read again on every call.
     */
    public String getDriverPhone() {
        if (StringUtil.isEmpty(cachedDriverPhone)) {
            synchronized (ImConfigPrefs.class) {
                if (StringUtil.isEmpty(cachedDriverPhone)) {
                    cachedDriverPhone = getString("driver_phone", null);
                }
            }
        }
        return cachedDriverPhone;
    }

    public String getLoginToken() {
        return LoginApi.getState().getToken();
    }

    public long getUid() {
        try {
            // Zero means unresolved; the stored default "0" parses to 0, so a missing id leaves
            // the cache empty and the next call tries again.
            if (0 == cachedUid) {
                cachedUid = Long.parseLong(getUidString());
            }
        } catch (Exception e) {
            LogApi.getInstance().log("uid parse long has exception, current uid is: " + getUidString() + "NumberFormatException, rturn 0");
        }
        if (cachedUid == 0) {
            LogApi.getInstance()
                    .log("IMLog   getdddrrrrt()  IMDLong=" + cachedUid);
        }
        return cachedUid;
    }

    /**
     * Starts from the cached uid and reads storage only while it is 0; this method never writes
     * the cache itself.
     */
    public String getUidString() {
        String result = String.valueOf(cachedUid);
        synchronized (ImConfigPrefs.class) {
            if (0 == cachedUid) {
                result = getString("new_driver_id", "0");
                if (TextUtils.isEmpty(result)) {
                    LogApi.getInstance()
                            .log("IMLog getdddid() IMDddc=" + result);
                }
            }
            return result;
        }
    }

    @Override
    protected String getPrefsName() {
        return "imconfig";
    }
}
