package com.didi.nav.sdk.context;

/**
 * The context an order card presenter is created in.
 */
public class OrderContext {
}
