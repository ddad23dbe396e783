/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package com.didi.map.sdk.assistant.business;

public interface VoidCallback {
    void invoke();
}
