// Stand-in for the sign-in SDK's entry (com.didi.unifylogin.api.LoginApi): no sign-in server; the session lives in LoginStore, in memory, and every page is OneLoginActivity.
package com.didi.unifylogin.api;

import android.content.Context;

import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

public final class LoginApi {
    private static final Action ACTION = new Action();
    private static final Config CONFIG = new Config();
    private static final Function FUNCTION = new Function();

    private LoginApi() {
    }

    public static Action getAction() {
        return ACTION;
    }

    public static LoginStore getState() {
        return LoginStore.getInstance();
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static Function getFunction() {
        return FUNCTION;
    }

    public static final class Action {
        public void startLogin(Context context) {
            OneLoginActivity.open(context, OneLoginActivity.ACTION_LOGIN, -1, 0);
        }

        public void startLoginForResult(Context context, int requestCode) {
            OneLoginActivity.open(context, OneLoginActivity.ACTION_LOGIN, requestCode, 0);
        }

        public void startLoginDirect(Context context) {
            OneLoginActivity.open(context, OneLoginActivity.ACTION_LOGIN, -1, 0);
        }

        public void startLoginPage(Context context, int fromSource) {
            OneLoginActivity.open(context, OneLoginActivity.ACTION_LOGIN, -1, fromSource);
        }

        public void updatePhoneNumber(Context context, LoginListeners.UpdatePhoneListener listener) {
            OneLoginActivity.phoneListener = listener;
            OneLoginActivity.open(context, OneLoginActivity.ACTION_UPDATE_PHONE, -1, 0);
        }

        public void updatePassword(Context context, LoginListeners.UpdatePasswordListener listener) {
            OneLoginActivity.passwordListener = listener;
            OneLoginActivity.open(context, OneLoginActivity.ACTION_UPDATE_PASSWORD, -1, 0);
        }
    }

    public static final class Config {
        public void setAccount(String account) {
            LoginStore.getInstance().setAccount(account);
        }
    }

    public static final class Function {
        public void showLoginPage(Context context) {
            OneLoginActivity.open(context, OneLoginActivity.ACTION_LOGIN, -1, 0);
        }

        public void addLoginListener(LoginListeners.LoginListener listener) {
            LoginStore.getInstance().addLoginListener(listener);
        }
    }
}
