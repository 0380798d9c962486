package com.thl.thl_advertlibrary.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;

/**
 * 穿山甲SDK初始化
 */
public class TTAdConfigManager {

    /**
     * Starts the ad SDK for the advert's app id. The SDK may read device data only as far as
     * NoPermissionContorller allows.
     */
    public static TTAdManager init(Context context, String appId) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(appId)
                .customController(new NoPermissionContorller(context))
                .build();
        TTAdSdk.init(context, config);
        return TTAdSdk.getAdManager();
    }

    /**
     * The SDK may ask for runtime permissions only after the user has accepted the user agreement.
     */
    public static boolean checkCanRequestPermission(Context context) {
        return UserAgreementHelper.isAcceptedUserAgreement(context);
    }
}
