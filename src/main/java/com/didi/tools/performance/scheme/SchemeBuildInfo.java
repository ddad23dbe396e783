/*
 * Fixed build constants for the scheme package: its name, a release build type, and debugging
 * turned off.
 */
package com.didi.tools.performance.scheme;

/**
 * Build Info
 *
 */
public final class SchemeBuildInfo {

    public static final String packageName = "com.didi.tools.performance.scheme";

    public static final String buildType = "release";

    public static final boolean debuggable = false;
}
