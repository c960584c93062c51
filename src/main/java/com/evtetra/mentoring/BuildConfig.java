package com.evtetra.mentoring;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.evtetra.mentoring";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String OPENTOK_API_KEY = "YOUR_OPENTOK_API_KEY";
    public static final String PARSE_APP_ID = "YOUR_PARSE_APP_ID";
    public static final String PARSE_CLIENT_KEY = "YOUR_PARSE_CLIENT_KEY";
    public static final String PUSHER_KEY = "YOUR_PUSHER_KEY";
}
