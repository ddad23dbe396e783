/*
 * Exposes a stateless Cache class that measures or empties two directories: the internal cache dir
 * and the external one, which can be null. getDiskCacheSize sums a recursive walk done by size.
 * cleanDiskCache runs delete on each child of each directory and keeps the directories themselves.
 * delete is shared with CleanerModule.
 */
package com.didi.hummerx.comp;

import android.content.Context;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;

import java.io.File;

/**
 * JS class Cache: getDiskCacheSize returns the bytes held in the app's cache dirs, and
 * cleanDiskCache empties them.
 */
public class CacheModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "Cache";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        // Returns null because there is no per-instance state, so invoke ignores its object
        // argument.
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        Context ctx = context.getContext();
        File[] dirs = {ctx.getCacheDir(), ctx.getExternalCacheDir()};
        switch (method) {
            case "getDiskCacheSize":
                long size = 0;
                for (File dir : dirs) {
                    // size returns 0 for a null or missing dir, so an absent external cache adds
                    // nothing; e.g. 1200 internal bytes plus 0 gives 1200.
                    size += size(dir);
                }
                return size;
            case "cleanDiskCache":
                for (File dir : dirs) {
                    // Only the children are removed, so the cache directories remain for later
                    // writes; null dirs and unreadable listings are skipped.
                    File[] children = dir == null ? null : dir.listFiles();
                    for (int i = 0; children != null && i < children.length; i++) {
                        delete(children[i]);
                    }
                }
                return null;
            default:
                throw new IllegalArgumentException("Cache has no method " + method);
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A directory's own length is not counted, only the lengths of the files beneath it.
        long size = file.isFile() ? file.length() : 0;
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            size += size(children[i]);
        }
        return size;
    }

    /** Deletes a file or a whole directory tree; also used by Cleaner. */
    static void delete(File file) {
        // Children go first because File.delete fails on a non-empty directory; for a plain file
        // listFiles returns null and the loop is skipped, and a failed delete is not reported.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            delete(children[i]);
        }
        file.delete();
    }
}
