package com.thl.thl_advertlibrary.network.bean;

/**
 * App settings the advert library keeps in AdvertConfig.freeTimeModel: ICP number, payment page switches and the
 * customer-service agent. Every reader checks for null and then uses its own defaults.
 */
public class FreeTimeModel {

    /**
     * ICP备案号
     */
    private String F_BeianCode;
    /**
     * "0": no agreement checkbox before paying
     */
    private String F_PayConfirm;
    /**
     * "1": WeChat only, "2": Alipay only, otherwise both
     */
    private String F_PayChannel;
    /**
     * Text copied to the clipboard when the active advert closes (Fhad_HttpMethodUtils.CopyStringToClipboard)
     */
    private String F_CopyString;
    /**
     * 客服
     */
    private String custom_id;
    private String custom_nickname;
    private String custom_avatar;

    public String getF_BeianCode() {
        return F_BeianCode;
    }

    public String getF_PayConfirm() {
        return F_PayConfirm;
    }

    public String getF_PayChannel() {
        return F_PayChannel;
    }

    public String getF_CopyString() {
        return F_CopyString;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public String getCustom_nickname() {
        return custom_nickname;
    }

    public String getCustom_avatar() {
        return custom_avatar;
    }
}
