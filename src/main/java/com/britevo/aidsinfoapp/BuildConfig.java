package com.britevo.aidsinfoapp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.britevo.aidsinfoapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "2.0.17";
  public static final String BASE_URL = "https://api.example/";
  public static final String BASE_OLD_URL = "https://legacy-api.example/";
}
