package com.didi.sdk.business.api;

import com.didi.sdk.util.ToastHelper;

/**
 * Toasts with the app's context, shown by {@link ToastHelper}.
 */
public final class ToastService {

    private static final ToastService INSTANCE = new ToastService();

    private ToastService() {
    }

    public static ToastService getInstance() {
        return INSTANCE;
    }

    public void showToast(String text) {
        ToastHelper.show(DriverInfo.context(), text);
    }
}
