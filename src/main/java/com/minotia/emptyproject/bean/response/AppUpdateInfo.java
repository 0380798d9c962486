package com.minotia.emptyproject.bean.response;

import apache.rio.kluas_update.bean.AppBean;

import com.blankj.utilcode.util.GsonUtils;

/**
 * A newer version on offer, from getAppUpdateInfo. needUpdate says whether there is one; the
 * inner/force/market flags say how it is installed.
 */
public class AppUpdateInfo {
    private int versionSn;
    private String versionName;
    private String description;
    private String appUrl;
    private String updateTime;
    private String md5;
    private String marketNames;
    private boolean needUpdate;
    private boolean innerUpdate;
    private boolean forceUpdate;
    private boolean marketUpdate;

    /**
     * The update library's record carries the same fields; Gson copies them by name.
     */
    public static AppUpdateInfo convertFrom(AppBean appBean) {
        return GsonUtils.fromJson(GsonUtils.toJson(appBean), AppUpdateInfo.class);
    }

    public int getVersionSn() {
        return versionSn;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getMd5() {
        return md5;
    }

    public String getMarketNames() {
        return marketNames;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isInnerUpdate() {
        return innerUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public boolean isMarketUpdate() {
        return marketUpdate;
    }
}
