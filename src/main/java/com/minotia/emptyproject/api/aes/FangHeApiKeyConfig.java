package com.minotia.emptyproject.api.aes;

/**
 * Key constants grouped per app. This class holds no logic.
 */
public class FangHeApiKeyConfig {

    //宠物  app key / base64 key
    public static final String APP_KEY_PET = "YOUR_APP_KEY_PET";

    //会员  app key / base64 key
    public static final String APP_KEY_VIP = "YOUR_APP_KEY_VIP";

    //去水印 android  app key / base64 key
    public static final String APP_KEY_ZY = "YOUR_APP_KEY_ZY";

}
