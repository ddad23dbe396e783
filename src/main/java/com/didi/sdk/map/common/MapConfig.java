/*
 * Compile-time build constants for the map module, with debug and test flags both off and a shared
 * -1 sentinel for invalid values.
 */
package com.didi.sdk.map.common;

public final class MapConfig {
  public static final boolean DEBUG = false;
  public static final String POI_SERVICE_URL = "https://poi.map.example/poiservice";
  public static final boolean IS_TEST = false;
  public static final String APPLICATION_ID = "com.didi.sdk.map.common";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String VERSION_NAME = "1.1.75";
  public static final int INVALID_VALUE = -1;
}
