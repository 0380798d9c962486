/*
 * Reads this build's distribution channel from the string resource R.string.channel through the
 * application context and compares it with fixed store names. The resource is read again on every
 * call. setAppLogo just sets the app's logo image on a view.
 */
package com.minotia.emptyproject.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.wlh.audio.R;

public class ChannelUtils {

    public static void setAppLogo(ImageView imageView) {
        imageView.setImageResource(R.mipmap.logo);
    }

    public static boolean isGoogleChannel() {
        // The constant is the receiver of equalsIgnoreCase, so "Google" or "GOOGLE" also match;
        // the same rule holds for each channel check below.
        return "google".equalsIgnoreCase(Utils.getApp().getString(R.string.channel));
    }

    public static boolean isOppoChannel() {
        return "oppo".equalsIgnoreCase(Utils.getApp().getString(R.string.channel));
    }

    public static boolean isVivoChannel() {
        return "vivo".equalsIgnoreCase(Utils.getApp().getString(R.string.channel));
    }

    public static boolean isXiaomiChannel() {
        return "xiaomi".equalsIgnoreCase(Utils.getApp().getString(R.string.channel));
    }

    public static boolean isHuaWeiChannel() {
        return "huawei".equalsIgnoreCase(Utils.getApp().getString(R.string.channel));
    }

    public static boolean isYingyongbaoChannel() {
        return "yingyongbao".equalsIgnoreCase(Utils.getApp().getString(R.string.channel));
    }

    /**
     * Returns the raw value with its original case; FangHeAppUpdateHelper sends it as the
     * "channel" request parameter.
     */
    public static String getChannel() {
        return Utils.getApp().getString(R.string.channel);

    }


}
