/*
 * Shows one image full screen for scripts. createInstance builds a Viewer that pairs a full-screen
 * dialog with an ImageView filling it. invoke sets the image, shows or dismisses the dialog, or
 * attaches a click callback. The dialog and view are made once per JS object and reused across
 * show and hide.
 */
package com.didi.hummerx.comp;

import android.app.Dialog;
import android.net.Uri;
import android.widget.ImageView;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.JSCallback;
import com.didi.hummer.context.NativeModule;

/**
 * JS class PhotoViewer: shows the image at src (a file or content uri) in a full-screen dialog;
 * the script's setClickListener arrives as setClickEvent and fires on a click on the image.
 */
public class PhotoViewerModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "PhotoViewer";
    }

    static class Viewer {
        Dialog dialog;
        ImageView image;
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        Viewer viewer = new Viewer();
        viewer.dialog = new Dialog(context.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        viewer.image = new ImageView(context.getContext());
        // FIT_CENTER scales the image to fit the screen while keeping its aspect ratio.
        viewer.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        viewer.dialog.setContentView(viewer.image);
        return viewer;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        Viewer viewer = (Viewer) object;
        switch (method) {
            case "setSrc":
                // setImageURI decodes the image on the calling thread.
                viewer.image.setImageURI(Uri.parse((String) args[0]));
                return null;
            case "show":
                viewer.dialog.show();
                return null;
            case "hide":
                viewer.dialog.dismiss();
                return null;
            case "setClickEvent":
                JSCallback callback = (JSCallback) args[0];
                // Each call replaces the previous listener, and the callback gets no arguments.
                viewer.image.setOnClickListener(v -> callback.call());
                return null;
            default:
                throw new IllegalArgumentException("PhotoViewer has no method " + method);
        }
    }
}
