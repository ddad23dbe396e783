// Stand-in for the sign-in SDK's page (com.didi.unifylogin.entrance.OneLoginActivity): it shows nothing and asks no server. An update of phone or password succeeds at once; the login page ends with the session LoginStore holds (success with its token, else cancel).
package com.didi.unifylogin.entrance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

public class OneLoginActivity extends Activity {
    public static final String EXTRA_ACTION = "action";
    public static final String EXTRA_FROM_SOURCE = "from_source";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_UPDATE_PHONE = "update_phone";
    public static final String ACTION_UPDATE_PASSWORD = "update_password";

    public static volatile LoginListeners.UpdatePhoneListener phoneListener;
    public static volatile LoginListeners.UpdatePasswordListener passwordListener;

    /**
     * A negative requestCode starts the page without asking for a result.
     */
    public static void open(Context context, String action, int requestCode, int fromSource) {
        Intent intent = new Intent(context, OneLoginActivity.class)
                .putExtra(EXTRA_ACTION, action)
                .putExtra(EXTRA_FROM_SOURCE, fromSource);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        if (ACTION_UPDATE_PHONE.equals(action)) {
            LoginListeners.UpdatePhoneListener listener = phoneListener;
            phoneListener = null;
            if (listener != null) {
                listener.onSuccess(this);
            }
        } else if (ACTION_UPDATE_PASSWORD.equals(action)) {
            LoginListeners.UpdatePasswordListener listener = passwordListener;
            passwordListener = null;
            if (listener != null) {
                listener.onSuccess(this);
            }
        } else {
            LoginStore store = LoginStore.getInstance();
            boolean loggedIn = store.isLoggedIn();
            for (LoginListeners.LoginListener listener : store.getLoginListeners()) {
                if (loggedIn) {
                    listener.onSuccess(this, store.getToken());
                } else {
                    listener.onCancel();
                }
            }
            setResult(loggedIn ? RESULT_OK : RESULT_CANCELED);
        }
        finish();
    }
}
