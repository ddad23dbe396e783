/*
 * Reads the anti-cheat switch from the Apollo toggle on each call to isAntiCheatEnabled, with no
 * caching here, so a changed toggle is seen on the next check.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didichuxing.apollo.sdk.ApolloSdk;

/**
 * 播单配置（Apollo）
 */
public class BroadOrderConfig {
    private static final String TOGGLE_ANTI_CHEAT = "hhdriver_broad_order_anti_cheat";
    private static final BroadOrderConfig INSTANCE = new BroadOrderConfig();

    public static BroadOrderConfig getInstance() {
        return INSTANCE;
    }

    /** 是否开启无障碍反作弊 */
    public boolean isAntiCheatEnabled() {
        return ApolloSdk.getToggle(TOGGLE_ANTI_CHEAT).allow();
    }
}
