package com.minotia.emptyproject.bean.response;

/**
 * The user as the server returns it (login, appStart, logOut). The login flag is not part of the
 * reply: SQMUserInfoHelper.saveUserInfo sets it. A new UserInfo is a logged-out, non-VIP user.
 */
public class UserInfo {
    /**
     * Store-review (audit) mode, from getPackageStatus at startup. It is not saved; every start
     * sets it again.
     */
    private static boolean audit;

    private int id;
    private String token;
    private String nickname;
    private String avatar;
    private String mobile;
    private int userType;
    private boolean isVip;
    private String vipExpireDate;
    private String deviceId;
    private boolean isLogin;

    public static void setAudit(Boolean audit) {
        UserInfo.audit = audit;
    }

    public static boolean getAudit() {
        return audit;
    }

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public String getVipExpireDate() {
        return vipExpireDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }
}
