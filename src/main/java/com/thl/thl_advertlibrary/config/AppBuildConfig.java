package com.thl.thl_advertlibrary.config;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Build facts of the running app: package, version and channel.
 */
public class AppBuildConfig {

    private static AppBuildConfig instance;

    public static synchronized AppBuildConfig getInstance() {
        if (instance == null) {
            instance = new AppBuildConfig();
        }
        return instance;
    }

    public String getPackageName() {
        return AppUtils.getAppPackageName();
    }

    public String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    public int getVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * The channel is the manifest meta-data UMENG_CHANNEL, the same one Umeng reads (MainActivity gives Umeng no
     * channel of its own); null when the manifest has none.
     */
    public String getChannel() throws PackageManager.NameNotFoundException {
        ApplicationInfo info = Utils.getApp().getPackageManager()
                .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
    }
}
