package com.didi.sdk.base.privatelib;

/**
 * Build constants.
 */
public final class BuildInfo {

    /** The package name. */
    public static final String packageName = "com.didi.sdk.base.privatelib";

    /** The build type. */
    public static final String buildType = "release";

    /**
     * These are compile-time constants, so callers inline them; dependents must be rebuilt after a
     * change.
     */
    public static final String flavor = "";

    /** Whether this is a debug build. */
    public static final boolean debug = false;

    /** The version code. */
    public static final int versionCode = -1;

    public static final String channel = "";
}
