/* Stand-in for a permission helper library (com.carlos.permissionhelper, not served by any
 * registry here): asks the added runtime permissions from the top activity (blankj ActivityUtils
 * keeps track of it) through its result registry and calls onGranted when every permission is
 * granted, else onDenied. */
package com.carlos.permissionhelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionHelper {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    private PermissionHelper() {
    }

    public static PermissionHelper builder() {
        return new PermissionHelper();
    }

    /**
     * The rationale is HTML text explaining the request; this stand-in shows no rationale of its
     * own, the system dialog is the only prompt.
     */
    public PermissionHelper addPermission(List<String> perms, String rationale) {
        for (String p : perms) {
            if (!permissions.contains(p)) {
                permissions.add(p);
            }
        }
        return this;
    }

    /**
     * Whether each permission group is asked separately; every permission here is asked in one
     * request either way.
     */
    public PermissionHelper setSplit(boolean split) {
        return this;
    }

    public PermissionHelper callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (isGranted(Utils.getApp())) {
            callback.onGranted();
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (!(top instanceof ComponentActivity)) {
            callback.onDenied();
            return;
        }
        final ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) top).getActivityResultRegistry().register(
                "permissionhelper#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    holder[0].unregister();
                    if (isGranted(top)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        holder[0] = launcher;
        launcher.launch(permissions.toArray(new String[0]));
    }

    private boolean isGranted(Context context) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
