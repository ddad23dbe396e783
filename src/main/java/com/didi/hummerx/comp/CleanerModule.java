/*
 * Exposes a stateless Cleaner class with one method that walks the top level of the app's data
 * directory and deletes every entry except the one named lib, reusing CacheModule.delete for whole
 * trees.
 */
package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;

import java.io.File;

/**
 * JS class Cleaner: cleanAllAppData deletes everything in the app's data dir (files, caches,
 * databases, preferences) except its native libraries.
 */
public class CleanerModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "Cleaner";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        if (!"cleanAllAppData".equals(method)) {
            throw new IllegalArgumentException("Cleaner has no method " + method);
        }
        // listFiles returns null when the directory cannot be read, which the loop condition turns
        // into doing nothing.
        File[] children = new File(context.getContext().getApplicationInfo().dataDir).listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            if (!"lib".equals(children[i].getName())) {
                CacheModule.delete(children[i]);
            }
        }
        return null;
    }
}
