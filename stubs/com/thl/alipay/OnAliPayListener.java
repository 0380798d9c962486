/* Stand-in for the maker's Alipay wrapper (no file of the project holds it, no registry serves it): the result of
   AlipayHelper.startAliPay. */
package com.thl.alipay;

public interface OnAliPayListener {
    void paySuccess();

    void payFailure(Exception e);
}
