// Stand-in for the listener type of the outside "dpush" vendor push channel.
package com.didi.sdk.dpush;

/**
 * Stand-in for the listener type of the outside "dpush" vendor push channel; PushService only
 * keeps instances of it.
 */
public interface DPushListener {
}
