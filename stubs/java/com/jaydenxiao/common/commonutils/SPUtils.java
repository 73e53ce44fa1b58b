/** Stand-in for the com.jaydenxiao.common base library (not served): values kept in SharedPreferences. */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String FILE_NAME = "share_data";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** The callers store strings only. */
    public static void put(Context context, String key, Object value) {
        preferences(context).edit().putString(key, String.valueOf(value)).apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        return preferences(context).getString(key, (String) defaultValue);
    }
}
