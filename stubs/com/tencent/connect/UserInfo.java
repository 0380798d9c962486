/* Stand-in for the QQ Connect SDK (not served by any registry here): the QQ profile request. With no QQ session it
   answers cancelled (onCancel) at once, on the calling thread. */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
