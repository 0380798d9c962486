package com.minotia.emptyproject.bean.response;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.thl.tencentutils.QQUserInfo;
import com.thl.wechatutils.bean.WXUserInfo;

/**
 * Keeps the current user, saved as JSON in SharedPreferences so it survives a restart. With no
 * saved user, getUserInfo gives a logged-out user.
 */
public class SQMUserInfoHelper {
    private static final String KEY_USER_INFO = "sqm_user_info";

    private static SQMUserInfoHelper instance;

    private UserInfo userInfo;

    public static synchronized SQMUserInfoHelper getInstance() {
        if (instance == null) {
            instance = new SQMUserInfoHelper();
        }
        return instance;
    }

    private SQMUserInfoHelper() {
        String json = SPUtils.getInstance().getString(KEY_USER_INFO);
        if (!TextUtils.isEmpty(json)) {
            userInfo = GsonUtils.fromJson(json, UserInfo.class);
        }
    }

    /**
     * Never null: a logged-out user when none is saved.
     */
    public synchronized UserInfo getUserInfo() {
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * Makes userInfo the current user with the given login flag and saves it.
     */
    public synchronized void saveUserInfo(UserInfo userInfo, boolean isLogin) {
        userInfo.setLogin(isLogin);
        this.userInfo = userInfo;
        SPUtils.getInstance().put(KEY_USER_INFO, GsonUtils.toJson(userInfo));
    }

    /**
     * Takes nickname and avatar of a WeChat authorization into the current user; the login flag
     * stays as it is until the server login succeeds.
     */
    public void updateUserInfoFromWeChatLogin(WXUserInfo wxUserInfo) {
        UserInfo user = getUserInfo();
        user.setNickname(wxUserInfo.getNickname());
        user.setAvatar(wxUserInfo.getHeadimgurl());
        saveUserInfo(user, user.isLogin());
    }

    /**
     * Takes nickname and avatar of a QQ authorization into the current user; the login flag stays
     * as it is until the server login succeeds.
     */
    public void updateUserInfoFromQQLogin(QQUserInfo qqUserInfo) {
        UserInfo user = getUserInfo();
        user.setNickname(qqUserInfo.getNickname());
        user.setAvatar(qqUserInfo.getFigureurl_qq_2());
        saveUserInfo(user, user.isLogin());
    }
}
