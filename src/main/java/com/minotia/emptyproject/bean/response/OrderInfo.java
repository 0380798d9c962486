package com.minotia.emptyproject.bean.response;

import com.thl.wechatutils.bean.WxPayInfo;

/**
 * A WeChat order from createWxOrderInfo: the server's order number and the fields of the WeChat
 * payment request.
 */
public class OrderInfo {
    private String orderNo;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageValue;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public WxPayInfo convert2WxPayInfo() {
        WxPayInfo wxPayInfo = new WxPayInfo();
        wxPayInfo.setAppId(appId);
        wxPayInfo.setPartnerId(partnerId);
        wxPayInfo.setPrepayId(prepayId);
        wxPayInfo.setPackageValue(packageValue);
        wxPayInfo.setNonceStr(nonceStr);
        wxPayInfo.setTimeStamp(timeStamp);
        wxPayInfo.setSign(sign);
        return wxPayInfo;
    }
}
