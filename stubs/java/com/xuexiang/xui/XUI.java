/** Stand-in for the XUI UI library (not served): keeps the application and the debug flag; nothing else to set up. */
package com.xuexiang.xui;

import android.app.Application;

public final class XUI {
    private static Application sApp;
    private static boolean sDebug;

    private XUI() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static void debug(boolean debug) {
        sDebug = debug;
    }
}
