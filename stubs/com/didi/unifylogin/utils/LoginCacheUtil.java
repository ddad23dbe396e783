// Stand-in for the sign-in SDK's cache helper (com.didi.unifylogin.utils.LoginCacheUtil): clears what LoginStore keeps for the login page.
package com.didi.unifylogin.utils;

import com.didi.unifylogin.store.LoginStore;

public final class LoginCacheUtil {
    private LoginCacheUtil() {
    }

    public static void clearCache() {
        LoginStore.getInstance().clearCache();
    }
}
