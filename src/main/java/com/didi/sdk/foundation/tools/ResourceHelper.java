package com.didi.sdk.foundation.tools;

import android.content.Context;

import com.didi.sdk.business.api.appinfo.AppInfoDelegate;

/**
 * 读取应用资源
 */
public class ResourceHelper {
    private static Context context() {
        return AppInfoDelegate.getInstance().getContext();
    }

    public static String getString(int resId) {
        return context().getString(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return context().getResources().getDimensionPixelSize(resId);
    }
}
