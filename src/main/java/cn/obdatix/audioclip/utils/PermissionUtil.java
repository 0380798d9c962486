/*
 * Checks and requests the WRITE_SETTINGS grant, which on Android 6.0 and above the user gives on a
 * separate system settings page instead of at runtime.
 */
package cn.obdatix.audioclip.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 修改系统设置权限（设置铃声用）
 */
public class PermissionUtil {

    /**
     * 是否可以修改系统设置；6.0以下安装时即授予
     */
    public static boolean hasWriteSettingPermission(Context context) {
        // Settings.System.canWrite exists only from API 23, hence the version gate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.System.canWrite(context);
        }
        return true;
    }

    /**
     * 打开本应用的“修改系统设置”授权页
     */
    public static void startSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        // Starting an activity from a non-Activity context such as the Application needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
