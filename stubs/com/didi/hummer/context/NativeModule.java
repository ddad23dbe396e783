/*
 * Stand-in for the script-engine host's contract for a native module: what HummerContext needs to
 * create a module's objects and deliver the script's calls to it.
 */
package com.didi.hummer.context;

public interface NativeModule {

    /** The JS class name the bridge script invokes. */
    String getJSClassName();

    /** Creates the native object behind `new ClassName(...args)`; static-only modules return null. */
    Object createInstance(HummerContext context, Object... args);

    /** Runs a method the script invoked; object is null for a static call. */
    Object invoke(HummerContext context, Object object, String method, Object... args);
}
