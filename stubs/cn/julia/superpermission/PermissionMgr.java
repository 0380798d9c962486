/* Stand-in for the SuperPermission library (cn.julia.superpermission, private, not served by any
 * registry here): builds a runtime permission request ("STORAGE" = read/write external storage),
 * asks it through the activity's result registry (ActivityCompat.requestPermissions underneath)
 * and calls onGranted when every permission is granted, else onDenied. */
package cn.julia.superpermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionMgr {
    public static final String STORAGE = "STORAGE";

    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final String[] permissions;
    private Activity activity;
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionMgr(String[] permissions) {
        this.permissions = permissions;
    }

    /**
     * Takes manifest permissions and group names; "STORAGE" stands for the two external storage
     * permissions. Repeats are asked once.
     */
    public static PermissionMgr permission(String... perms) {
        Set<String> set = new LinkedHashSet<>();
        for (String p : perms) {
            if (STORAGE.equals(p)) {
                set.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                set.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                set.add(p);
            }
        }
        return new PermissionMgr(set.toArray(new String[0]));
    }

    /**
     * The text that explains why the permissions are needed. This stand-in shows no rationale of
     * its own; the system dialog is the only prompt.
     */
    public PermissionMgr setDesc(String desc) {
        return this;
    }

    public PermissionMgr setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PermissionMgr callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted()) {
            callback.onGranted();
            return;
        }
        if (!(activity instanceof ComponentActivity)) {
            // Without an activity there is nothing to ask through.
            callback.onDenied();
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "superpermission#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    holder[0].unregister();
                    if (isGranted()) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        holder[0] = launcher;
        launcher.launch(permissions);
    }

    private boolean isGranted() {
        Context context = activity != null ? activity : SuperPermission.sApplication;
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
