/*
 * Keeps at most one loading dialog in a static field. show does nothing for a null or finishing
 * activity or while a dialog is showing, and dismiss clears the field so the next show builds a
 * new one.
 */
package com.peltelin.driver.order_serving.serving.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * 全局唯一的加载弹窗
 */
public class LoadingDialogUtil {
    private static Dialog sDialog;

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        sDialog = new Dialog(activity);
        // Not cancelable, so only dismiss closes it.
        sDialog.setCancelable(false);
        sDialog.setContentView(new ProgressBar(activity));
        sDialog.show();
    }

    public static void dismiss() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }

    public static boolean isShowing() {
        return sDialog != null && sDialog.isShowing();
    }
}
