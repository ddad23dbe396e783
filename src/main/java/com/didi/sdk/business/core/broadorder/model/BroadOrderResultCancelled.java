/*
 * Data of an order-cancel push, with a converter to the strive-result type so that the same result
 * dialog can show it.
 */
package com.didi.sdk.business.core.broadorder.model;

/**
 * 订单取消 Push
 */
public class BroadOrderResultCancelled {
    public String oid;
    public String title;
    public String subtitle;
    public String tts;

    /** 转换为抢单结果，复用结果弹窗 */
    public static BroadOrderStriveResult convertStriveResult(BroadOrderResultCancelled cancelled) {
        // A null input gives null. The converted result keeps errno at 0, because the converter
        // never sets it.
        if (cancelled == null) {
            return null;
        }
        BroadOrderStriveResult result = new BroadOrderStriveResult();
        result.oid = cancelled.oid;
        result.title = cancelled.title;
        result.subtitle = cancelled.subtitle;
        result.tts = cancelled.tts;
        return result;
    }
}
