package com.didi.sdk.business.api;

/**
 * IM-side types shared by the business modules.
 */
public interface IMServiceProvider {

    /** An order as the IM module sees it. */
    interface OrderInfo {
        int getPriority();
    }
}
