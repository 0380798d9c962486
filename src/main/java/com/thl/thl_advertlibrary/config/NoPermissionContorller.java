/*
 * Answers the ad SDK's questions about which device data it may read. Location, phone state and
 * external storage are allowed when their boolean field is true or the app currently holds the
 * matching runtime permission. Since those fields start false, the granted permission decides.
 * Wi-Fi state follows only the constructor flag, and each answer is logged.
 */
package com.thl.thl_advertlibrary.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTCustomController;

public class NoPermissionContorller extends TTCustomController {

    private Context mContext;
    private boolean isCanUseLocation = false;
    private boolean isCanUsePhoneState = false;
    private boolean isCanUseWifiState = true;
    private boolean isCanUseWriteExternal = false;


    /**
     * Defaults to allowing Wi-Fi state reads.
     */
    public NoPermissionContorller(Context context) {
        this(context, true);
    }

    public NoPermissionContorller(Context context, boolean isCanUseWifiState) {
        this.mContext = context;
        this.isCanUseWifiState = isCanUseWifiState;
    }
    /**
     * 是否允许使用SDK获取地理位置信息接口，已授予定位权限时允许
     */
    @Override
    public boolean isCanUseLocation() {
        // The permission is checked on each call, so a grant or revoke after construction changes
        // the answer.
        boolean result = isCanUseLocation || ContextCompat.
                checkSelfPermission(mContext, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
        Log.d("----testPermission---","isCanUseLocation = "+result);
        return result;
    }

    /**
     * * 是否允许sdk使用IMEI，已授予READ_PHONE_STATE权限时允许
     */
    @Override
    public boolean isCanUsePhoneState() {
        boolean result = isCanUsePhoneState || ContextCompat.
                checkSelfPermission(mContext, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
        Log.d("----testPermission---","isCanUsePhoneState = "+result);

        return result;
    }

    /**
     * * 是否允许sdk获取ACCESS_WIFI_STATE
     * @return 默认使用,为true
     */
    @Override
    public boolean isCanUseWifiState() {
        // The returned value depends only on the constructor flag, whatever permission the app
        // holds.
        if(!isCanUseWifiState){
            ContextCompat.checkSelfPermission(mContext, "android.permission.ACCESS_WIFI_STATE");
        }
        Log.d("----testPermission---","isCanUseWifiState = "+isCanUseWifiState);
        return isCanUseWifiState;
    }

    /**
     * * 是否允许sdk读取WRITE_EXTERNAL_STORAGE，已授予该权限时允许
     */
    @Override
    public boolean isCanUseWriteExternal() {
        // As with location, a false field means the live WRITE_EXTERNAL_STORAGE grant decides.
        boolean result = isCanUseWriteExternal || ContextCompat.
                checkSelfPermission(mContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
        Log.d("----testPermission---","isCanUseWriteExternal = "+result);

        return result;
    }
}
