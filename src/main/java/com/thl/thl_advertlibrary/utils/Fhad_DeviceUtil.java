package com.thl.thl_advertlibrary.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class Fhad_DeviceUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int Width(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int Height(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕密度, px per dp
     */
    public static float Density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Opens a QQ chat with the given number in the QQ app. Without QQ installed a toast says so.
     */
    public static void openQQ(Context context, String qq) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "请先安装QQ", Toast.LENGTH_SHORT).show();
        }
    }
}
