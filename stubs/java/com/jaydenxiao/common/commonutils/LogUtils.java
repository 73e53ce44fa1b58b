/** Stand-in for the com.jaydenxiao.common base library (not served): debug logging of long texts in pieces. */
package com.jaydenxiao.common.commonutils;

import android.util.Log;

public class LogUtils {
    private static final int PIECE = 3000;

    public static void longd(String tag, String message) {
        for (int i = 0; i < message.length(); i += PIECE) {
            Log.d(tag, message.substring(i, Math.min(message.length(), i + PIECE)));
        }
    }
}
