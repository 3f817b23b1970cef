package com.torvotra.gwt3;

@SuppressWarnings("all")
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.torvotra.gwt3";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 3200600;
  public static final String VERSION_NAME = "3.2.6";
}
