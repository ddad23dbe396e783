// Stand-in for the listener type of the outside "tpush" vendor push channel.
package com.didi.sdk.tpush;

/**
 * Stand-in for the listener type of the outside "tpush" vendor push channel; PushService only
 * keeps instances of it.
 */
public interface TPushListener {
}
