package com.didi.sdk.business.api;

/**
 * Which variant of the app runs: the plain one unless setQuJieDan(true) is called.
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
