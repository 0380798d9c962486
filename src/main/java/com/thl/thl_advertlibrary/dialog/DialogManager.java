package com.thl.thl_advertlibrary.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 撤回同意的确认弹窗
 */
public class DialogManager {

    /**
     * Asks whether to go on; "确定" calls confirm, "取消" calls cancel. Back and outside touches do not close it.
     */
    public static void showXm(Context context, String title, String message, OnConfirmListener listener) {
        show(context, title, message, "确定", listener);
    }

    /**
     * The last, final question of a withdrawal: "确认撤回" calls confirm, "取消" calls cancel.
     */
    public static void showXmTrue(Context context, String title, String message, OnConfirmListener listener) {
        show(context, title, message, "确认撤回", listener);
    }

    private static void show(Context context, String title, String message, String confirmText,
                             OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(confirmText, (dialog, which) -> listener.confirm())
                .setNegativeButton("取消", (dialog, which) -> listener.cancel())
                .show();
    }

    public interface OnConfirmListener {
        void confirm();

        void cancel();
    }
}
