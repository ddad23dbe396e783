/*
 * Shows the result of a strive or a refuse as an AlertDialog with a title, an optional message and
 * one acknowledge button. The strive methods are static, and the refuse method goes through the
 * shared instance. Each of them returns without showing anything when the activity is null or
 * finishing.
 */
package com.didi.sdk.business.core.broadorder.view.util;

import android.app.AlertDialog;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.core.broadorder.model.BroadOrderRefuseResponse;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.peltelin.driver.R;

/**
 * 播单结果弹窗：抢单结果和拒单结果
 */
public class BroadOrderDialogHelper {
    private static final BroadOrderDialogHelper INSTANCE = new BroadOrderDialogHelper();

    public static BroadOrderDialogHelper getInstance() {
        return INSTANCE;
    }

    /** 抢单失败（被他人抢走） */
    public static void showStriveResult(FragmentActivity activity) {
        // No result means the default failure title with no message.
        showStriveResult(activity, null);
    }

    /** 抢单结果，无结果时展示抢单失败 */
    public static void showStriveResult(FragmentActivity activity, BroadOrderStriveResult result) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // A missing or empty title falls back to the default failure string. The subtitle, which
        // may be null, becomes the message.
        String title = result == null || TextUtils.isEmpty(result.title)
                ? activity.getString(R.string.hh_main_serial_pk_fail) : result.title;
        show(activity, title, result == null ? null : result.subtitle);
    }

    public void showRefuseResult(FragmentActivity activity, BroadOrderRefuseResponse response) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The title is always the fixed refuse string, and the response's errmsg, if there is a
        // response, is the message.
        show(activity, activity.getString(R.string.hh_main_serial_refuse_result), response == null ? null : response.errmsg);
    }

    private static void show(FragmentActivity activity, String title, String message) {
        // A null listener on the positive button makes it only dismiss the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.hh_main_serial_i_known_default, null)
                .show();
    }
}
