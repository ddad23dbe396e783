package com.didi.sdk.foundation.tools;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import com.didi.sdk.business.api.appinfo.AppInfoDelegate;

/**
 * 颜色、尺寸和背景工具
 */
public final class UiTools {

    private UiTools() {
    }

    private static Context context() {
        return AppInfoDelegate.getInstance().getContext();
    }

    /**
     * Parses a colour string such as "#FF40B6"; an empty or unparsable one gives the colour of
     * the resource defaultColorRes.
     */
    public static int parseColor(String color, int defaultColorRes) {
        if (!TextUtils.isEmpty(color)) {
            try {
                return Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // falls back to the default colour
            }
        }
        return context().getColor(defaultColorRes);
    }

    public static float getDimension(int dimenRes) {
        return context().getResources().getDimension(dimenRes);
    }

    /**
     * Sets the gradient colours, orientation and the corner radii (top-left, top-right,
     * bottom-right, bottom-left) on the given drawable and returns it.
     */
    public static Drawable buildGradientBackground(GradientDrawable drawable, int startColor, int endColor,
            GradientDrawable.Orientation orientation, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        drawable.setOrientation(orientation);
        drawable.setColors(new int[]{startColor, endColor});
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
