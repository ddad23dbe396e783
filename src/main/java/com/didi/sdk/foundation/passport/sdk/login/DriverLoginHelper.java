/*
 * Static wrapper over the unified login SDK. Each method forwards to LoginApi's action, state,
 * function or config object, or to LoginStore. Methods that take a context pass it through
 * getContextOrDefault, except showLoginPage and startLoginPage, which pass it unchanged.
 * startLogin and startLoginForResult log a SecurityException instead of throwing it. The phone and
 * password update flows report only success, through LoginCallback.
 */
package com.didi.sdk.foundation.passport.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.foundation.passport.PassportServices;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginCacheUtil;

public class DriverLoginHelper {

    /**
     * The caller gets no signal when the launch is refused; the exception is only logged.
     */
    public static void startLogin(Context context) {
        try {
            LoginApi.getAction().startLogin(getContextOrDefault(context));
        } catch (SecurityException e) {
            PassportServices.Companion.getLogger().
                    error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * Same handling as startLogin; requestCode is passed to the SDK unchanged.
     */
    public static void startLoginForResult(Context context, int requestCode) {
        try {
            LoginApi.getAction().startLoginForResult(getContextOrDefault(context), requestCode);
        } catch (SecurityException e) {
            PassportServices.Companion.getLogger().
                    error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }


    /**
     * Unlike the two methods above, any SecurityException propagates to the caller.
     */
    public static void startLoginDirect(Context context) {
        LoginApi.getAction().startLoginDirect(getContextOrDefault(context));
    }


    /**
     * Goes through LoginStore directly rather than through LoginApi.
     */
    public static void exitLogin() {
        com.didi.unifylogin.store.LoginStore.getInstance().exitLogin();
    }


    public static int getLoginMode() {
        return LoginApi.getState().getLoginMode();
    }


    public static boolean isLoggedIn() {
        return LoginApi.getState().isLoggedIn();
    }


    /**
     * Any exception is swallowed and logged along with the phone value.
     */
    public static void setPhone(String phone) {
        try {
            LoginApi.getState().setPhone(phone);
        } catch (Exception e) {
            PassportServices.Companion.getLogger()
                    .info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }


    /**
     * This and the three setters below write into LoginStore directly.
     */
    public static void setLoginMode(int loginMode) {
        com.didi.unifylogin.store.LoginStore.getInstance().setLoginMode(loginMode);
    }

    public static void setAccount(String account) {
        com.didi.unifylogin.store.LoginStore.getInstance().setAccount(account);
    }

    public static void setTicket(String ticket) {
        com.didi.unifylogin.store.LoginStore.getInstance().setTicket(ticket);
    }

    public static void setUserId(long userId) {
        com.didi.unifylogin.store.LoginStore.getInstance().setUserId(userId);
    }

    public static void clearLoginCache() {
        LoginCacheUtil.clearCache();
    }


    /**
     * Gives the fully qualified class name of the SDK's OneLoginActivity.
     */
    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }


    /**
     * onCancel does nothing, so the callback hears only success; a null callback is allowed, and
     * the flow then only logs.
     */
    public static void updatePhoneNumber(Context context, final LoginCallback callback) {
        PassportServices.Companion.getLogger().info("start update phone number!");
        LoginApi.getAction().updatePhoneNumber(getContextOrDefault(context), new LoginListeners.UpdatePhoneListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(Activity activity) {
                PassportServices.Companion.getLogger().info("driver login sdk update phone number success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }

            }
        });
    }


    /**
     * Same pattern as updatePhoneNumber: success is forwarded, cancel is ignored, and a null
     * callback is allowed.
     */
    public static void updatePassword(Context context, final LoginCallback callback) {
        PassportServices.Companion.getLogger().info("start update password!");
        LoginApi.getAction().updatePassword(getContextOrDefault(context), new LoginListeners.UpdatePasswordListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(Activity activity) {
                PassportServices.Companion.getLogger().info("driver login sdk update password success!");
                if (callback != null) {
                    callback.onSuccess(activity);
                }
            }
        });
    }

    /**
     * A null or empty account is skipped, so the SDK keeps whatever account it already had
     * configured.
     */
    public static void setAccountIfNotEmpty(String account) {
        if (!TextUtils.isEmpty(account)) {
            LoginApi.getConfig().setAccount(account);
        }
    }


    /**
     * The context is passed as given, with no application-context fallback.
     */
    public static void showLoginPage(Context context) {
        LoginApi.getFunction().showLoginPage(context);
    }


    public static boolean isLoginMode(int loginMode) {
        return LoginApi.getState().isLoginMode(loginMode);
    }


    public static void addLoginListener(LoginListeners.LoginListener listener) {
        LoginApi.getFunction().addLoginListener(listener);
    }


    /**
     * As with showLoginPage, a null context is not replaced.
     */
    public static void startLoginPage(final Context context, int fromSource) {
        LoginApi.getAction().startLoginPage(context, fromSource);
    }

    /**
     * Falls back to the host's application context when no context is given.
     */
    private static Context getContextOrDefault(Context context) {
        // Launches therefore run from the application context when no context is given, for
        // example from a non-UI caller.
        if (context != null) {
            return context;
        }
        return PassportServices.Companion.getAppInfo().getContext();
    }

    /**
     * Has no cancel or failure method; only success is ever reported.
     */
    public interface LoginCallback {
        void onSuccess(Activity activity);
    }
}
