/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): the Application-side contract that
   ArmsUtils.obtainAppComponentFromContext reads the app component from. */
package com.jess.arms.base;

import com.jess.arms.di.component.AppComponent;

public interface App {
    AppComponent getAppComponent();
}
