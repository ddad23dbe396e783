// Stand-in for the sign-in SDK's listener types (com.didi.unifylogin.listener.LoginListeners).
package com.didi.unifylogin.listener;

import android.app.Activity;

public final class LoginListeners {
    private LoginListeners() {
    }

    public interface UpdatePhoneListener {
        void onCancel();

        void onSuccess(Activity activity);
    }

    public interface UpdatePasswordListener {
        void onCancel();

        void onSuccess(Activity activity);
    }

    public interface LoginListener {
        void onSuccess(Activity activity, String token);

        void onCancel();
    }
}
