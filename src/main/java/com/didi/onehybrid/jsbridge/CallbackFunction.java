package com.didi.onehybrid.jsbridge;

/**
 * The JS side's callback, handed to each bridge method.
 */
public interface CallbackFunction {
}
