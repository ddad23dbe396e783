package xcrash.lib;

public final class BuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "xcrash.lib";
  public static final boolean debug = false;
  public static final String BUILD_TYPE = "release";
}
