/*
 * Lets scripts pick gallery images or take a camera photo through the page activity's result
 * registry. createInstance gives each JS object a Picker holding the maximum count. pickImage and
 * takePhoto call launch, which registers a one-shot launcher under a fresh key, starts it, and
 * unregisters it when the result arrives before passing the result on. The script callback gets a
 * list of uri strings, which is empty when nothing was chosen.
 */
package com.didi.hummerx.comp;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.JSCallback;
import com.didi.hummer.context.NativeModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * JS class ImagePicker: picks up to maxSize images from the gallery, or takes a photo with the
 * camera, and hands the callback a list of image uris (the photo is saved in the cache dir).
 * The page's context must be a ComponentActivity.
 */
public class ImagePickerModule implements NativeModule {

    /**
     * Incremented on each launch so registration keys differ, e.g. ImagePicker0 then ImagePicker1.
     */
    private static int requestSeq;

    static class Picker {
        /**
         * One image until setMaxSize is called.
         */
        int maxSize = 1;
    }

    @Override
    public String getJSClassName() {
        return "ImagePicker";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return new Picker();
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        Picker picker = (Picker) object;
        switch (method) {
            case "setMaxSize":
                picker.maxSize = ((Number) args[0]).intValue();
                return null;
            case "pickImage":
                launch(context, new ActivityResultContracts.GetMultipleContents(), "image/*", (List<Uri> uris) -> {
                    List<String> result = new ArrayList<>();
                    // The gallery may return more than allowed, and only the first maxSize are
                    // kept, e.g. 5 picked with maxSize 3 gives 3; a null or empty list gives an
                    // empty result.
                    for (int i = 0; uris != null && i < uris.size() && i < picker.maxSize; i++) {
                        result.add(uris.get(i).toString());
                    }
                    ((JSCallback) args[0]).call(result);
                });
                return null;
            case "takePhoto":
                launch(context, new ActivityResultContracts.TakePicturePreview(), null, (Bitmap bitmap) -> {
                    List<String> result = new ArrayList<>();
                    if (bitmap != null) {
                        // The preview bitmap is saved as JPEG at quality 90 under a timestamped
                        // name in the cache dir, so CacheModule's cleanDiskCache also removes it.
                        File file = new File(context.getContext().getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                            result.add(Uri.fromFile(file).toString());
                        } catch (IOException ignored) {
                        }
                    }
                    ((JSCallback) args[0]).call(result);
                });
                return null;
            default:
                throw new IllegalArgumentException("ImagePicker has no method " + method);
        }
    }

    private static <I, O> void launch(HummerContext context, ActivityResultContract<I, O> contract, I input,
                                      ActivityResultCallback<O> callback) {
        // The result callback needs the launcher to unregister it, but the launcher exists only
        // after register returns, so a one-element array carries it in.
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        // Registering on the registry with an explicit key needs no lifecycle owner; the cast
        // throws ClassCastException if the page's context is not a ComponentActivity.
        ActivityResultLauncher<I> launcher = ((ComponentActivity) context.getContext()).getActivityResultRegistry().register(
                "ImagePicker" + (requestSeq++), contract, result -> {
                    holder[0].unregister();
                    callback.onActivityResult(result);
                });
        holder[0] = launcher;
        launcher.launch(input);
    }
}
