/*
 * Carries the anti-cheat payload that striveOrder sends as "cheat_data".
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * 抢单时附带的反作弊信息
 */
public class BroadOrderCheatModel {
    public String data;
}
