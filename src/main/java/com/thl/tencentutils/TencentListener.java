package com.thl.tencentutils;

/**
 * Outcome of a QQ login started with TencentHelper.toTencentlogin. TencentLoginActivity calls exactly one of the
 * two methods.
 */
public interface TencentListener {

    /**
     * @param qqUserInfo QQ用户资料
     * @param openId     QQ登录的openId
     */
    void onLoginSuccess(QQUserInfo qqUserInfo, String openId);

    void onFailed(Exception e);
}
