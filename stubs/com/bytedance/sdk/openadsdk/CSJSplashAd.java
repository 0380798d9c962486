/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: a loaded splash ad. The stand-in never
   loads one, so nothing implements it. */
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {

    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
