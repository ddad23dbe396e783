package com.didi.hummerx.comp;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;

/**
 * JS class BottomSheetDialog: a dialog at the bottom of the screen, full width, showing the
 * given content view at the given height in pixels (wrap content until one is set).
 */
public class BottomSheetDialogModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "BottomSheetDialog";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        Dialog dialog = new Dialog(context.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Install the decor now, so a later setContentView does not reset the floating window to wrap content.
        dialog.getWindow().getDecorView();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        Dialog dialog = (Dialog) object;
        switch (method) {
            case "setContentView":
                dialog.setContentView((View) args[0]);
                return null;
            case "setContentHeight":
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ((Number) args[0]).intValue());
                return null;
            case "show":
                dialog.show();
                return null;
            case "dismiss":
                dialog.dismiss();
                return null;
            default:
                throw new IllegalArgumentException("BottomSheetDialog has no method " + method);
        }
    }
}
