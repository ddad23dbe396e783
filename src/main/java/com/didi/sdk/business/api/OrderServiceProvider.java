package com.didi.sdk.business.api;

/**
 * Order-side types shared by the business modules.
 */
public interface OrderServiceProvider {

    /** An order being served. */
    interface ServingOrder {
        int getMode();
    }
}
