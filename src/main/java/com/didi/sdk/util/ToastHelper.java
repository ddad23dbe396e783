/*
 * Both overloads end in one path that drops null input and posts the toast through
 * UiThreadHandler, so callers may be on any thread.
 */
package com.didi.sdk.util;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts on the main thread; {@link com.didi.sdk.business.api.ToastService} shows its texts
 * through here.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(Context context, @StringRes int resId) {
        if (context != null) {
            // The string is looked up on the calling thread, before the post.
            show(context, context.getString(resId));
        }
    }

    public static void show(final Context context, final CharSequence text) {
        if (context == null || text == null) {
            return;
        }
        UiThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The toast is built with the application context rather than the given one.
                Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
