/* Stand-in for the Pangle (CSJ) ad SDK, not served by any registry here: a loaded express (interstitial) ad. The
   stand-in never loads one, so nothing implements it. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    void render();

    void showInteractionExpressAd(Activity activity);

    void setExpressInteractionListener(AdInteractionListener listener);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void setDownloadListener(TTAppDownloadListener listener);

    interface AdInteractionListener {
        void onAdDismiss();

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
