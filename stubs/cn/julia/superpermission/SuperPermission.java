/* Stand-in for the SuperPermission library (cn.julia.superpermission, private, not served by any
 * registry here): keeps the application it is initialised with; PermissionMgr checks against it
 * when no activity is given. */
package cn.julia.superpermission;

import android.app.Application;

public class SuperPermission {
    static Application sApplication;

    /**
     * The key names the caller's module; this stand-in needs only the application.
     */
    public static void init(Application application, String key) {
        sApplication = application;
    }
}
