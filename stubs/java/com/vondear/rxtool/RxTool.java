/** Stand-in for RxTool's RxTool (not served): keeps the application context the toasts use. */
package com.vondear.rxtool;

import android.content.Context;

public final class RxTool {
    private static Context sContext;

    private RxTool() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
