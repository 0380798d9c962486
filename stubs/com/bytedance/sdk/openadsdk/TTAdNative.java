/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: the ad loader. Its only implementation
   (in TTAdSdk) reports every load as failed: no ad can be had here. */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTAdNative {

    void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout);

    void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener);

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
