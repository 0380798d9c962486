/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here. init() does nothing; the
   manager's loader answers every splash and express-ad request with "no ad" (onSplashLoadFail / onError), at once
   and on the calling thread. Nothing here shows an ad or grants anything. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    /** Error code and message the stand-in reports for every load. */
    private static final int NO_AD_CODE = 20001;
    private static final String NO_AD_MESSAGE = "no ad";

    private static final TTAdNative NO_AD_NATIVE = new TTAdNative() {
        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MESSAGE));
        }

        @Override
        public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            listener.onError(NO_AD_CODE, NO_AD_MESSAGE);
        }
    };

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return NO_AD_NATIVE;
        }

        @Override
        public void requestPermissionIfNecessary(Context context) {
        }
    };

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
