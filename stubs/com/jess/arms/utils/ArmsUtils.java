/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): reads the app component from the
   Application, which implements com.jess.arms.base.App. */
package com.jess.arms.utils;

import android.content.Context;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

public class ArmsUtils {
    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Context app = context.getApplicationContext();
        if (!(app instanceof App)) {
            throw new IllegalStateException("Application does not implement com.jess.arms.base.App");
        }
        return ((App) app).getAppComponent();
    }
}
