package com.misavex.mutants;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.misavex.mutants";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 15169934;
    public static final String VERSION_NAME = "76.646.169933";
}
