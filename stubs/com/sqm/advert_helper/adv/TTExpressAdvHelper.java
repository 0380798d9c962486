/* Stand-in for the sqm advert helper (a private library, not served by any registry here): holds the listener type
   of CommonAdvertLoadHelper.showExpressAdv. */
package com.sqm.advert_helper.adv;

public class TTExpressAdvHelper {

    public interface TTExpressAdvListener {
        void onAdShow();

        void onAdError();

        void onAdDismiss();
    }
}
