package com.minotia.emptyproject.utils;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.minotia.emptyproject.bean.ClientTye;
import com.minotia.emptyproject.bean.response.ShareInfo;

/**
 * Shares the app's share info as text. The chosen client (WeChat and Moments to WeChat, QQ and
 * Qzone to QQ, Weibo to Weibo) gets the share directly when it is installed; otherwise, and for
 * UNKNOWN, the system share sheet opens.
 */
public class ShareHelper {

    /**
     * withLink: the share link (url) is appended to the text.
     */
    public static void share(FragmentActivity activity, ClientTye clientTye, ShareInfo shareInfo, boolean withLink) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(shareInfo.getDescription())) {
            text.append(shareInfo.getDescription());
        }
        if (withLink && !TextUtils.isEmpty(shareInfo.getUrl())) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(shareInfo.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, shareInfo.getTitle());
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());

        String packageName = getClientPackage(clientTye);
        if (packageName != null && AppUtils.isAppInstalled(packageName)) {
            intent.setPackage(packageName);
            activity.startActivity(intent);
        } else {
            activity.startActivity(Intent.createChooser(intent, shareInfo.getTitle()));
        }
    }

    private static String getClientPackage(ClientTye clientTye) {
        switch (clientTye) {
            case WeChat:
            case PYQ:
                return "com.tencent.mm";
            case QQ:
            case Qzone:
                return "com.tencent.mobileqq";
            case WEIBO:
                return "com.sina.weibo";
            default:
                return null;
        }
    }
}
