/* Stand-in for the maker's Alipay wrapper (no file of the project holds it, no registry serves it). There is no
   Alipay client to pay with: every payment answers unpaid (payFailure, cancelled) at once, on the calling thread.
   Nothing here reports a payment as made. */
package com.thl.alipay;

import android.app.Activity;

public class AlipayHelper {

    private OnAliPayListener listener;

    public AlipayHelper(Activity activity, OnAliPayListener listener) {
        this.listener = listener;
    }

    public void startAliPay(String orderInfo) {
        listener.payFailure(new Exception("支付宝支付已取消"));
    }
}
