/*
 * Reads the pixel width from the context's resource display metrics; the private constructor
 * allows no instances.
 */
package com.didi.sdk.util;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * Screen width in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
