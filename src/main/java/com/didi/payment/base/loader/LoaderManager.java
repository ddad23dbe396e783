/*
 * Singleton facade that forwards both load calls to the Loader fetched from ServiceLocator once,
 * at construction. If none was registered, the calls do nothing and the callback never runs.
 */
package com.didi.payment.base.loader;

import android.content.Context;

import com.didi.payment.base.util.ServiceLocator;

public class LoaderManager {

    private Loader loader;

    private LoaderManager() {
        loader = ServiceLocator.getInstance().get(Loader.class);
    }

    private static class SingletonHolder {
        private static final LoaderManager INSTANCE = new LoaderManager();
    }

    public static LoaderManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    public void load(Context context, String path, Callback callback) {
        // Reading the field into a local makes the null check and the call use one reference.
        Loader innerLoader = loader;
        if (innerLoader != null) {
            innerLoader.load(context, path, callback);
        }
    }

    public void load(Callback callback) {
        Loader innerLoader = loader;
        if (innerLoader != null) {
            innerLoader.load(callback);
        }
    }

}
