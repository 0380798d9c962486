/*
 * Builds modal permission dialogs for blankj's PermissionUtils. One asks again after a rationale
 * and passes the user's choice back to the pending request. The other offers to open this app's
 * system settings page, with default or caller-given wording. Both dialogs cannot be cancelled by
 * back press or an outside tap, so the user must press a button.
 */
package com.selnovel.common.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.PermissionUtils;

public class DialogHelper {
    /**
     * Meant as the body of an OnRationaleListener; the user's choice decides whether
     * PermissionUtils asks for the permission again.
     */
    public static void showRationaleDialog(Context shadowContext, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(shadowContext)
                .setTitle("注意")
                .setMessage("您已限制授权我们申请的权限，请选择“允许”，否则该功能将无法正常使用！")
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                     @Override
                                     public void onClick(DialogInterface dialog, int which) {
                                         // Cancel reports false, so the pending request is not
                                         // repeated.
                                         shouldRequest.again(false);
                                     }
                                 }
                )
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm reports true, so PermissionUtils asks for the permission again.
                        shouldRequest.again(true);
                    }
                })
                .show();
    }

    public static void showOpenAppSettingDialog(Context context) {
        // Uses the same default title and message as the rationale dialog.
        showOpenAppSettingDialog(context, "注意", "您已限制授权我们申请的权限，请选择“允许”，否则该功能将无法正常使用！");
    }

    public static void showOpenAppSettingDialog(Context context, String title, String msg) {
        // The cancel button only closes the dialog; the settings button opens this app's detail
        // page in system settings.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setNegativeButton("取消", (dialog, which) -> {
                })
                .setPositiveButton("去设置", (dialog, which) -> PermissionUtils.launchAppDetailsSettings()).show();
    }
}
