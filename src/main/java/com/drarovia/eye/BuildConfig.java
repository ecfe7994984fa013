package com.drarovia.eye;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.phone";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "release";
    public static final int VERSION_CODE = 50;
    public static final String VERSION_NAME = "1.7.19";
    /** 中转服务地址。 */
    public static final String DEFAULT_SERVER_URL = "wss://relay.vendor.example/phone/phone";
    /** Casdoor 地址。 */
    public static final String CASDOOR_URL = "https://vendor.example/passport";
    /** Casdoor 应用的 client id。 */
    public static final String CASDOOR_CLIENT_ID = "YOUR_CASDOOR_CLIENT_ID";
    /** 客服电话。 */
    public static final String SUPPORT_PHONE = "10000000000";
}
