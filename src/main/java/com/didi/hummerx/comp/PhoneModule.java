/*
 * Exposes a stateless Phone class whose call method opens the dialer with the given number filled
 * in, without placing the call itself.
 */
package com.didi.hummerx.comp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;

/**
 * JS class Phone: call(number) opens the dialer with the number filled in.
 */
public class PhoneModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "Phone";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        if (!"call".equals(method)) {
            throw new IllegalArgumentException("Phone has no method " + method);
        }
        Context ctx = context.getContext();
        // The argument is appended as is, so 12345 becomes tel:12345.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + args[0]));
        if (!(ctx instanceof Activity)) {
            // Starting an activity from a context that is not an activity requires
            // FLAG_ACTIVITY_NEW_TASK; without it startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(intent);
        return null;
    }
}
