/*
 * Holds fixed build constants for this package: its name, a release build type, and debugging
 * turned off.
 */
package com.didi.tools.performance;

/**
 * Build Info
 *
 */
public final class BuildInfo {

    public static final String packageName = "com.didi.tools.performance";

    public static final String buildType = "release";

    public static final boolean debuggable = false;
}
