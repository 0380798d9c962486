/* Stand-in for the maker's WeChat wrapper (no file of the project holds it, no registry serves it): the fields of a
   WeChat payment request, filled from the server's order (OrderInfo.convert2WxPayInfo). */
package com.thl.wechatutils.bean;

public class WxPayInfo {

    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
