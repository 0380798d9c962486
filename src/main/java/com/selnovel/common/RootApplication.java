package com.selnovel.common;

import android.app.Application;
import android.content.Context;

/**
 * Application base that keeps the running instance, so code without a Context of its own can read
 * resources through getContext().
 */
public class RootApplication extends Application {
    private static RootApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until the application's onCreate has run.
     */
    public static Context getContext() {
        return instance;
    }
}
