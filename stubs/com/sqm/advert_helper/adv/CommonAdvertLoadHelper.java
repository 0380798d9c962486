/* Stand-in for the sqm advert helper (a private library, not served by any registry here), which shows Pangle
   rewarded-video and express ads. Here no ad can be had: every call reports the error at once, on the calling
   thread (onError / onAdError) and never a reward. */
package com.sqm.advert_helper.adv;

import android.content.Context;

import com.thl.thl_advertlibrary.helper.TTAdRewardVideoHelper;

public class CommonAdvertLoadHelper {

    public static void showRewardedVideoAdv(Context context, int adId, TTAdRewardVideoHelper.TTAdVideoListener listener) {
        listener.onError();
    }

    public static void showExpressAdv(Context context, TTExpressAdvHelper.TTExpressAdvListener listener) {
        listener.onAdError();
    }
}
