/** Stand-in for the com.jaydenxiao.common base library (not served): keeps the open activities. */
package com.jaydenxiao.common.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
    }
}
