package com.didi.sdk.logging.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.didi.sdk.logging.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "15.0.11";
  public static final String LIBRARY_PACKAGE = "com.didi.sdk.logging.api";
}
