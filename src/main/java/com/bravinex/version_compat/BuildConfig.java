package com.bravinex.version_compat;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String PACKAGE_NAME = "com.bravinex.version_compat";
  public static final String BUILD_TYPE = "debug";
  public static final String PROVIDER_SUFFIX = ".version_compat.provider";
}
