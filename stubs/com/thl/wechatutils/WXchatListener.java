/* Stand-in for the maker's WeChat wrapper (no file of the project holds it, no registry serves it): the result of a
   WeChat login (onLoginSuccess) or payment (onSuccess); each caller overrides the one it waits for and onFailed. */
package com.thl.wechatutils;

import com.thl.wechatutils.bean.WXUserInfo;

public abstract class WXchatListener {

    public void onLoginSuccess(WXUserInfo userInfo) {
    }

    public void onSuccess(String result) {
    }

    public abstract void onFailed(Exception e);
}
