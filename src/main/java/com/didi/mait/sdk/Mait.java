/*
 * Holds the host's MaitParams in a static field that init sets and a repeat call replaces; until
 * then getParams and getContext both return null.
 */
package com.didi.mait.sdk;

import android.content.Context;

import com.didi.mait.sdk.core.MaitParams;

/**
 * SDK 入口：保存宿主传入的 MaitParams，其余类从这里取上下文与配置
 */
public class Mait {

    /** 统计上报的 ua 字段，由宿主设置 */
    public static String userAgent;

    private static MaitParams params;

    public static void init(MaitParams maitParams) {
        params = maitParams;
    }

    public static MaitParams getParams() {
        return params;
    }

    public static Context getContext() {
        return params != null ? params.getContext() : null;
    }
}
