package com.thl.tencentutils;

import android.app.Activity;
import android.content.Intent;

/**
 * QQ登录入口
 */
public class TencentHelper {

    /**
     * Read by TencentLoginActivity to report its outcome. BaseTencentActivity finishes at once when it is null.
     */
    public static TencentListener listener;

    /**
     * Keeps the listener and opens TencentLoginActivity, which runs the login and reports to it.
     */
    public static void toTencentlogin(Activity activity, TencentListener l) {
        listener = l;
        activity.startActivity(new Intent(activity, TencentLoginActivity.class));
    }
}
