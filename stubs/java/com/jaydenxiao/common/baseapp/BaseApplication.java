/** Stand-in for the com.jaydenxiao.common base library (not served): the application that others reach for its context. */
package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }
}
