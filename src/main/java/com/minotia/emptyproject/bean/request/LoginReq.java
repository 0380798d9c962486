/*
 * Builds the body of the login call. The two factories fill it from a QQ or WeChat authorization,
 * and setMobile fills it for phone login. The fields have setters but no getters and are read only
 * when the object is serialized.
 */
package com.minotia.emptyproject.bean.request;

import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.thl.tencentutils.QQUserInfo;
import com.thl.wechatutils.bean.WXUserInfo;

/**
 * Request body of login. The server finds the user by mobile (phone login) or openid (QQ/WeChat),
 * or creates one. userType: 1 phone, 2 QQ, 3 WeChat.
 */
public class LoginReq {
    /**
     * A new LoginReq has userType 0, which is none of these until setUserType runs.
     */
    public static final int USER_TYPE_PHONE = 1;
    public static final int USER_TYPE_QQ = 2;
    public static final int USER_TYPE_WECHAT = 3;

    private int userId;
    private String avatar;
    private String nickname;
    private String mobile;
    private String openid;
    private int userType;

    /**
     * userId comes from the saved user, so a logged-out user (a fresh UserInfo) sends 0; mobile is
     * left null.
     */
    public static LoginReq createFromWXUserInfo(WXUserInfo wxUserInfo) {
        LoginReq loginReq = new LoginReq();
        loginReq.setUserId(SQMUserInfoHelper.getInstance().getUserInfo().getId());
        loginReq.setAvatar(wxUserInfo.getHeadimgurl());
        loginReq.setNickname(wxUserInfo.getNickname());
        loginReq.setOpenid(wxUserInfo.getOpenid());
        loginReq.setUserType(USER_TYPE_WECHAT);
        return loginReq;
    }

    /**
     * openId is the second value of the QQ login callback (the QQ openid).
     */
    public static LoginReq createFromQQUserInfo(QQUserInfo qqUserInfo, String openId) {
        LoginReq loginReq = new LoginReq();
        loginReq.setUserId(SQMUserInfoHelper.getInstance().getUserInfo().getId());
        loginReq.setAvatar(qqUserInfo.getFigureurl_qq_2());
        loginReq.setNickname(qqUserInfo.getNickname());
        loginReq.setOpenid(openId);
        loginReq.setUserType(USER_TYPE_QQ);
        return loginReq;
    }

    /**
     * Only type 2 gives true; for example a WeChat request (3) or an unset one (0) gives false.
     */
    public boolean isQQLogin() {
        return userType == USER_TYPE_QQ;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
