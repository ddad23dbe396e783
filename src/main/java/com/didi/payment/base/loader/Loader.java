package com.didi.payment.base.loader;

import android.content.Context;

/**
 * 加载器
 */
public interface Loader {

    /**
     * 从指定路径加载资源
     *
     * @param context
     * @param path
     * @param callback
     */
    void load(Context context, String path, Callback callback);

    /**
     * 加载资源
     *
     * @param callback
     */
    void load(Callback callback);
}
