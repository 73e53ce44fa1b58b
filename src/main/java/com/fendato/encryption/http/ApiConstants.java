/*
 * Maps a host type code to a base address: 1 and 2 select the two hosts, and TYPE_COUNT matches
 * that pair.
 */
package com.fendato.encryption.http;

public class ApiConstants {

    public static final String HOST = "https://service.example";

    public static final String HOST2 = "https://api-cn.ronghub.com/";

    public static final int TYPE_HOST = 1;
    public static final int TYPE_HOST2 = 2;

    public static final int TYPE_COUNT = 2;

    public static String getHost(int type) {
        String host = "";
        switch (type) {
            case TYPE_HOST:
                host = HOST;
                break;
            case TYPE_HOST2:
                host = HOST2;
                break;
        }
        return host;
    }
}
