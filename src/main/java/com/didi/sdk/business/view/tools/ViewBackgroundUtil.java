package com.didi.sdk.business.view.tools;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * 设置 View 背景
 */
public class ViewBackgroundUtil {
    /**
     * @param resId   背景资源
     * @param mutate  是否复制一份背景，避免影响共用同一资源的其它 View
     * @param radiusDp 圆角（dp），背景为 GradientDrawable 时生效
     */
    public static void setBackground(View view, int resId, boolean mutate, int radiusDp) {
        if (view == null) {
            return;
        }
        Drawable drawable = view.getContext().getDrawable(resId);
        if (drawable != null && mutate) {
            drawable = drawable.mutate();
        }
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
        }
        view.setBackground(drawable);
    }
}
