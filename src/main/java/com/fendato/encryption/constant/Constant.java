/*
 * Shared string constants: key names for token, account, password, an intent flag and a uuid, two
 * agreement page locations, and the Rong app key that MyApplication passes to both Rong clients.
 */
package com.fendato.encryption.constant;

public class Constant {
    public static final String TOKEN="token";
    public static final String ACCOUNT="account";
    public static final String PASSWORD="password";
    public static final String INTENT_FLAG="intent_flag";

    public static final String LICENCE = "https://service.example/licence";
    public static final String USERLICENCE = "https://service.example/app/home/agreement";
    public static final String appKey="YOUR_RONG_APP_KEY";

    public static final String CODE_UUID = "uuid";
}
