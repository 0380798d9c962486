/*
 * Checks the app's own update service and decides how to offer an update. A single shared instance
 * keeps a flag that drops overlapping checks. The response goes through a fixed priority: an
 * in-app download dialog, then a forced jump straight to DownloadActivity, then an app-market
 * dialog, and otherwise a "latest version" notice. The dialog is built by
 * DialogHelper.showUpdateDialog. Both download paths end in goDownloadActivity, which packs the
 * update fields into intent extras. showTips switches the user-facing toasts on; when it is false,
 * errors are only logged.
 */
package com.minotia.emptyproject.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import apache.rio.kluas_update.ui.DownloadActivity;
import apache.rio.kluas_update.utils.ApplicationUtil;
import apache.rio.kluas_update.utils.Lg;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.response.AppUpdateInfo;

import per.goweii.anylayer.Layer;

public class AppUpdateHelper {
    /**
     * Eagerly created singleton, so the in-flight flag is shared by every caller in the process.
     */
    private static AppUpdateHelper instance = new AppUpdateHelper();

    public static AppUpdateHelper getInstance() {
        return instance;
    }

    /**
     * True while a check is in flight. It is cleared when the check ends or is disposed.
     */
    private boolean flag;

    public void checkUpdate(FragmentActivity activity, boolean showTips) {
        // A call made while another check is running is dropped entirely, even if it passes a
        // different activity or showTips value.
        if (flag) {
            return;
        }
        flag = true;
        Lg.d("checkUpdate !");
        // doFinally clears the flag on success, error or disposal, and RxLife.as ties the
        // subscription to the activity's lifecycle.
        SQMCommonApiServiceHelper.getInstance().getAppUpdateInfo()
                .doFinally(() -> flag = false)
                .as(RxLife.as(activity))
                .subscribe(new RxObserver<AppUpdateInfo>(activity, showTips) {
                    @Override
                    public void onSuccess(AppUpdateInfo appUpdateInfo) {
                        // The flag is also cleared here, before any dialog or screen is opened, so
                        // a new check can start from this point on.
                        flag = false;
                        Lg.d("verisonCode :" + appUpdateInfo.getVersionSn() + ",curVersion : " + AppUtils.getAppVersionCode());
                        // The order decides which mode wins when several are set: if both inner
                        // and force are true, the user gets the in-app dialog and not the direct
                        // jump; force only applies when inner is false.
                        if (appUpdateInfo.isNeedUpdate()) {
                            if (appUpdateInfo.isInnerUpdate()) {
                                showUpdateDialog(activity, appUpdateInfo, false);
                            } else if (appUpdateInfo.isForceUpdate()) {
                                // A forced update opens the download screen with no dialog, so the
                                // user cannot decline it here.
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
                    }

                    @Override
                    public void onError(int code, String message) {
                        flag = false;
                        // Code 40018 is treated like "no update": a toast when showTips is true,
                        // otherwise nothing at all.
                        if (code == 40018) {
                            if (showTips) {
                                ToastUtils.showShort("已经是最新版本");
                            }
                        } else if (code == 40024) {
                            if (showTips) {
                                ToastUtils.showShort(message);
                            } else {
                                Lg.e("获取APP更新信息失败：" + message);
                            }
                        } else {
                            if (showTips) {
                                // Any other code falls back to RxObserver's default error
                                // handling, but only when the check was user-initiated.
                                super.onError(code, message);
                            } else {
                                Lg.e("获取APP更新信息失败：" + message);
                            }
                        }
                    }
                });
    }

    /**
     * isMarket picks the action for the confirm button: true opens the store listing using the
     * market names, false starts the in-app download.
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
        // With no download URL the method returns without any message, so the force path and the
        // in-app confirm both do nothing visible.
        if (TextUtils.isEmpty(appUpdateInfo.getAppUrl())) {
            return;
        }
        // The bundle keys are passed unchanged as intent extras to DownloadActivity, so renaming
        // one changes the name that screen receives the value under.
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
        // A null bundle starts the activity with no extras instead of failing.
        if (null != bundle) {
            mIntent.putExtras(bundle);
        }
        activity.startActivity(mIntent);
    }


}
