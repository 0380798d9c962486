/*
 * Runs the same update decision as AppUpdateHelper, but queries the update service through
 * AppHttpReq with the package name and channel. The AppBean in the response is converted to
 * AppUpdateInfo, so the same branches, DialogHelper.showUpdateDialog and DownloadActivity hand-off
 * apply. A shared flag drops overlapping checks. A failed response or request either shows a toast
 * or is only logged, depending on showTips.
 */
package com.minotia.emptyproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import apache.rio.kluas_update.bean.AppBean;
import apache.rio.kluas_update.bean.DataModel;
import apache.rio.kluas_update.net.AppHttpReq;
import apache.rio.kluas_update.retrofit.UpdateObserver;
import apache.rio.kluas_update.ui.DownloadActivity;
import apache.rio.kluas_update.utils.ApplicationUtil;
import apache.rio.kluas_update.utils.Lg;
import apache.rio.kluas_update.utils.PackageUtil;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.minotia.emptyproject.bean.response.AppUpdateInfo;

import java.util.HashMap;

import per.goweii.anylayer.Layer;

public class FangHeAppUpdateHelper {
    private static FangHeAppUpdateHelper instance = new FangHeAppUpdateHelper();

    public static FangHeAppUpdateHelper getInstance() {
        return instance;
    }

    /**
     * Set while a request is outstanding; it is cleared only in onNext and onError, so a later
     * check can run once either of them has fired.
     */
    private boolean flag;

    public void checkUpdate(FragmentActivity activity, boolean showTips) {
        if (flag) {
            return;
        }
        flag = true;
        // The request identifies the app by package name and by the channel read from
        // ChannelUtils.
        HashMap<String, String> appInfo = new HashMap<>();
        appInfo.put("appname", PackageUtil.getInstance().getPackageName());
        appInfo.put("channel", ChannelUtils.getChannel());
        AppHttpReq.getUpdateVerison(appInfo, new UpdateObserver<DataModel<AppBean>>() {
            @Override
            public void onNext(DataModel<AppBean> appBeanDataModel) {
                flag = false;
                // A response that is not successful has no update data; its info text is toasted
                // or logged instead.
                if (appBeanDataModel.isSuccess()) {
                    // Converting to AppUpdateInfo lets this class reuse the same flag checks and
                    // dialog as the app's own update service.
                    AppUpdateInfo appUpdateInfo = AppUpdateInfo.convertFrom(appBeanDataModel.getData());
                    Lg.d("verisonCode :" + appUpdateInfo.getVersionSn() + ",curVersion : " + AppUtils.getAppVersionCode());
                    // Same priority as AppUpdateHelper: inner before force, force before market,
                    // and a needed update with no mode is reported as up to date.
                    if (appUpdateInfo.isNeedUpdate()) {
                        if (appUpdateInfo.isInnerUpdate()) {
                            showUpdateDialog(activity, appUpdateInfo, false);
                        } else if (appUpdateInfo.isForceUpdate()) {
                            goDownloadActivity(activity, appUpdateInfo);
                        } else if (appUpdateInfo.isMarketUpdate()) {
                            showUpdateDialog(activity, appUpdateInfo, true);
                        } else {
                            if (showTips) {
                                ToastUtils.showShort("已经是最新版本");
                            }
                        }
                    } else {
                        if (showTips) {
                            ToastUtils.showShort("已经是最新版本");
                        }
                    }
                } else {
                    if (showTips) {
                        ToastUtils.showShort(appBeanDataModel.getInfo());
                    } else {
                        Lg.e("获取APP更新信息失败：" + appBeanDataModel.getInfo());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handler runs first, then the flag is cleared so a later check can
                // proceed.
                super.onError(e);
                flag = false;
                if (showTips) {
                    // The throwable's message is shown as-is to the user when showTips is true.
                    ToastUtils.showShort(e.getMessage());
                } else {
                    Lg.e("获取APP更新信息失败：" + e.getMessage());
                }
            }
        });
    }

    /**
     * On confirm, true opens the app market with the listed market names, and false starts the
     * in-app download.
     */
    private void showUpdateDialog(Activity activity, AppUpdateInfo appUpdateInfo, boolean isMarket) {
        DialogHelper.showUpdateDialog(activity, appUpdateInfo, new DialogHelper.OnDialogClickListener<Void>() {
            @Override
            public void onConfirm(Void data, Layer layer) {
                if (isMarket) {
                    ApplicationUtil.downloadFromMarket(activity, appUpdateInfo.getMarketNames());
                } else {
                    goDownloadActivity(activity, appUpdateInfo);
                }
            }
        });
    }

    private void goDownloadActivity(Activity activity, AppUpdateInfo appUpdateInfo) {
        // Without a download URL nothing is started and nothing is shown.
        if (TextUtils.isEmpty(appUpdateInfo.getAppUrl())) {
            return;
        }
        // These extras use the same key names as AppUpdateHelper, so DownloadActivity receives
        // identical input from either helper.
        Bundle bundle = new Bundle();
        bundle.putInt("VersionCode", appUpdateInfo.getVersionSn());
        bundle.putString("Version", appUpdateInfo.getVersionName());
        bundle.putString("Description", appUpdateInfo.getDescription());
        bundle.putString("AppUrl", appUpdateInfo.getAppUrl());
        bundle.putString("VersionTime", appUpdateInfo.getUpdateTime());
        bundle.putString("md5", appUpdateInfo.getMd5());
        bundle.putString("markets", appUpdateInfo.getMarketNames());
        Lg.d("go download");
        readyGo(activity, DownloadActivity.class, bundle);
    }

    private void readyGo(Activity activity, Class<?> clazz, Bundle bundle) {
        Intent mIntent = new Intent(activity, clazz);
        // The extras are attached only when a bundle is given.
        if (null != bundle) {
            mIntent.putExtras(bundle);
        }
        activity.startActivity(mIntent);
    }


}
