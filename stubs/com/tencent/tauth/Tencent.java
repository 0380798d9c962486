/* Stand-in for the QQ Connect SDK (not served by any registry here). There is no QQ client to sign in with: the
   session is never valid and login answers cancelled (onCancel) at once, on the calling thread. Nothing here
   grants a login. */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

public class Tencent {

    private String openId;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public static void setIsPermissionGranted(boolean granted) {
    }

    /**
     * No login result ever comes back through an activity result, so nothing is handed on.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
    }

    public void logout(Context context) {
        openId = null;
    }

    public void setAccessToken(String token, String expires) {
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getOpenId() {
        return openId;
    }

    public QQToken getQQToken() {
        return new QQToken();
    }
}
