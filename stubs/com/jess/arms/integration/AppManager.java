/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): the stack of live activities. The
   MVPArms BaseActivity adds itself when created and removes itself when destroyed. */
package com.jess.arms.integration;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager sAppManager = new AppManager();
    private final List<Activity> mActivityList = new ArrayList<>();

    public static AppManager getAppManager() {
        return sAppManager;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    /**
     * The first live activity of the given class, or null.
     */
    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }
}
