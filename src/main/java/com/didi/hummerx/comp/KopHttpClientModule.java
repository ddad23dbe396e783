package com.didi.hummerx.comp;

import com.didi.hummer.context.HummerContext;
import com.didi.hummer.context.NativeModule;

/**
 * JS class KopHttpClient: post, download and upload, sent as HttpClient sends them; it has no get.
 */
public class KopHttpClientModule implements NativeModule {

    @Override
    public String getJSClassName() {
        return "KopHttpClient";
    }

    @Override
    public Object createInstance(HummerContext context, Object... args) {
        return null;
    }

    @Override
    public Object invoke(HummerContext context, Object object, String method, Object... args) {
        if ("get".equals(method)) {
            throw new IllegalArgumentException("KopHttpClient has no method get");
        }
        HttpClientModule.request(getJSClassName(), method, args);
        return null;
    }
}
