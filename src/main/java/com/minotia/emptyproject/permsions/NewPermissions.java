/*
 * Gates storage access for an activity before a storage-dependent action runs. On Android 11 (R)
 * and above without all-files access, it only shows a dialog leading to the all-files-access
 * settings page and never calls back. Otherwise it requests the read and write storage permissions
 * through RxPermissions. On grant it calls TFInterface.tfChoose(true); on denial it shows a dialog
 * leading to the app's details settings. The callback is only ever called with true, so a caller
 * that needs to react to refusal gets no signal here.
 */
package com.minotia.emptyproject.permsions;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class NewPermissions {

    /**
     * Hosts both dialogs and starts the settings screens; getSdPermissions also casts it to
     * FragmentActivity, so the runtime request needs one.
     */
    private final Activity activity;

    public NewPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * 判断是否有文件访问的权限并去请求
     */
    public void isAllSdPermissions(TFInterface tfInterface) {
        // On R and above, the runtime permissions are requested only after all-files access is
        // already held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                // No callback is made on this path; after returning from settings the caller must
                // invoke isAllSdPermissions again to reach the permission request.
                toastDialog();
            } else {
                getSdPermissions(tfInterface);
            }
        } else {
            getSdPermissions(tfInterface);
        }
    }

    /**
     * 绘制Dialog
     */
    public void toastDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("我们需要管理设备上的所有文件权限才能为您服务哦");
        builder.setPositiveButton("设置", (dialogInterface, i) -> {
            // The check is repeated inside the click handler because
            // ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION exists only from R; on older versions
            // the button just dismisses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The "package:" URI opens the toggle for this app instead of the list of all
                // apps.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivity(intent);
            }
            dialogInterface.dismiss();
        });
        builder.setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss());
        AlertDialog dialog = builder.create();
        // Together with the next line, the dialog can be closed only through one of its two
        // buttons, not by back or by tapping outside.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void getSdPermissions(TFInterface tfInterface) {
        // Throws ClassCastException if the activity is not a FragmentActivity, because
        // RxPermissions attaches its helper fragment there.
        RxPermissions rxPermissions = new RxPermissions((FragmentActivity) activity);
        // RxPermissions.request emits one combined boolean that is true only when both permissions
        // are granted; one denial is enough to reach guide().
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        tfInterface.tfChoose(true);
                    } else {
                        // Any refusal, including a permanent one, sends the user to the settings
                        // guide instead of notifying the callback.
                        guide();
                    }
                });
    }

    private void guide() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage("需要开启权限才能使用此功能,设置权限之后需要重启当前界面即可使用哦！")
                .setPositiveButton("设置", (dialog1, which) -> {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // fromParts builds the same package:<name> URI, so the app details page opens
                    // for this app.
                    intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(intent);
                    dialog1.dismiss();
                }).setNegativeButton("取消", (dialog12, which) -> dialog12.dismiss()).create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
