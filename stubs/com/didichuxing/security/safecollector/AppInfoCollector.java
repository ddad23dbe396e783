// Stand-in for the device/security info collector SDK (com.didichuxing.security.safecollector): the app's package name.
package com.didichuxing.security.safecollector;

import android.content.Context;

public class AppInfoCollector {
    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }
}
