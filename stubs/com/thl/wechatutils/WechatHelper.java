/* Stand-in for the maker's WeChat wrapper (no file of the project holds it, no registry serves it). There is no
   WeChat client here: login answers cancelled and payment answers unpaid (onFailed) at once, on the calling
   thread. Nothing here grants a login or reports a payment as made. */
package com.thl.wechatutils;

import androidx.fragment.app.FragmentManager;

import com.thl.wechatutils.bean.WxPayInfo;

public class WechatHelper {

    public static void toWechatlogin(FragmentManager fragmentManager, WXchatListener listener) {
        listener.onFailed(new Exception("微信登录已取消"));
    }

    public static void toWechatPay(FragmentManager fragmentManager, WxPayInfo payInfo, WXchatListener listener) {
        listener.onFailed(new Exception("微信支付已取消"));
    }
}
