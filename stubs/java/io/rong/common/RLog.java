package io.rong.common;

import android.util.Log;

/** Stand-in for RongCloud IMLib 2.x (not served; its cloud cannot be had): the kit's logger. */
public class RLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
