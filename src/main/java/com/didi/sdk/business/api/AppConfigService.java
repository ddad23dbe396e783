package com.didi.sdk.business.api;

/**
 * Which variant of the app runs; the app's start sets it.
 */
public final class AppConfigService {

    private static final AppConfigService INSTANCE = new AppConfigService();

    private volatile boolean quJieDan;

    private AppConfigService() {
    }

    public static AppConfigService getInstance() {
        return INSTANCE;
    }

    public boolean isQuJieDan() {
        return quJieDan;
    }

    public void setQuJieDan(boolean quJieDan) {
        this.quJieDan = quJieDan;
    }
}
