package com.prineTor.siepro;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prineTor.siepro";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 400657;
  public static final String VERSION_NAME = "2.45.2";
}
