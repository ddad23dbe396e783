// Stand-in for the device/security info collector SDK (com.didichuxing.security.safecollector): the app's version name and build number, as the app's AppInfoProvider reports them.
package com.didichuxing.security.safecollector;

import com.didi.sdk.business.api.appinfo.AppInfoDelegate;

public class AppInfo {
    public static String getAppVersion() {
        return AppInfoDelegate.getInstance().getVersionName();
    }

    public static String getBuildVersion() {
        return String.valueOf(AppInfoDelegate.getInstance().getVersionCode());
    }
}
