/*
 * Stand-in for the script-engine host's handle on a script function passed to native code.
 */
package com.didi.hummer.context;

public interface JSCallback {

    Object call(Object... args);
}
