package com.fendato.encryption.utils;

import android.app.Application;

/** Keeps the application object for code that has no context at hand. */
public class ApplicationHelper {
    private static final ApplicationHelper INSTANCE = new ApplicationHelper();
    private Application application;

    public static ApplicationHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }
}
