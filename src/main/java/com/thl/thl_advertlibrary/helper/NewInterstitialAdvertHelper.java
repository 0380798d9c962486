/*
 * Loads one Pangle interstitial express ad and shows it once it has rendered.
 * loadNewInterstitialAd starts the SDK, sizes the slot and requests the ad; the load callback
 * attaches an interaction listener and calls render, and a successful render shows the ad on the
 * activity. The activity is held weakly and read again in each callback, so shows, clicks and
 * display are skipped once it is gone. Every failure (a load error, an empty result or a render
 * failure) reaches the callback through onAdError.
 */
package com.thl.thl_advertlibrary.helper;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.thl.thl_advertlibrary.config.TTAdConfigManager;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.thl_advertlibrary.utils.Fhad_DeviceUtil;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 新插屏广告: a Pangle (CSJ) interstitial for the advert's app id (advert_param_0) and code id (advert_param_1).
 * The callback, when set, hears when the ad is closed or why none could be shown.
 */
public class NewInterstitialAdvertHelper {

    private static final String TAG = "NewInterstitialAdvert";
    /**
     * The ad takes this share of the screen width; its height follows the advert's aspect ratio.
     */
    private static final float PERCENTAGE_WIDTH = 0.7f;

    /**
     * Held weakly so that a pending SDK callback does not keep a finished activity alive.
     */
    private WeakReference<AppCompatActivity> activityReference;
    private AdvertModel model;
    /**
     * Optional; it is read when each event arrives, so it can be set after loadNewInterstitialAd
     * as long as that happens before the events come.
     */
    private OnAdvertCallback callback;

    public NewInterstitialAdvertHelper(WeakReference<AppCompatActivity> activityReference, AdvertModel model) {
        this.activityReference = activityReference;
        this.model = model;
    }

    public void setCallback(OnAdvertCallback callback) {
        this.callback = callback;
    }

    /**
     * Loads the ad and shows it once it has rendered. Nothing happens when the activity is already gone.
     */
    public void loadNewInterstitialAd() {
        AppCompatActivity activity = activityReference.get();
        if (activity == null) {
            return;
        }
        // The SDK is initialised on every load with this advert's app id, and the native loader is
        // created from the manager it returns.
        TTAdManager ttAdManager = TTAdConfigManager.init(activity, model.getAdvert_param_0());
        TTAdNative ttAdNative = ttAdManager.createAdNative(activity);
        if (TTAdConfigManager.checkCanRequestPermission(activity)) {
            ttAdManager.requestPermissionIfNecessary(activity);
        }
        // Width in dp: a 1080 px wide screen at density 3.0 is 360 dp, and 360 × 0.7 gives 252.
        int width = (int) (Fhad_DeviceUtil.Width(activity) / Fhad_DeviceUtil.Density(activity) * PERCENTAGE_WIDTH);
        // 2:3 when the advert has no size.
        int height = width * 3 / 2;
        // A 600×400 advert gives 252 × 400 / 600 = 168. If either side is zero or negative, the
        // default 252 × 3 / 2 = 378 stays.
        if (model.getWidth() > 0 && model.getHeight() > 0) {
            // Width is cast to float first, so the ratio is not cut down by integer division.
            height = (int) ((float) width * model.getHeight() / model.getWidth());
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(model.getAdvert_param_1())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError, code : " + code + " ; message :" + message);
                onAdError(code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list, or a null first entry, is reported as error -1 so the
                // callback still hears that no ad came.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    onAdError(-1, "no ad");
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        if (callback != null) {
                            callback.onDismiss();
                        }
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        AppCompatActivity current = activityReference.get();
                        if (current != null) {
                            AdvertUtils.clickAdvert(current, model);
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AppCompatActivity current = activityReference.get();
                        if (current != null) {
                            AdvertUtils.showAdvertRecord(current, model);
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        onAdError(code, msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        AppCompatActivity current = activityReference.get();
                        // Showing needs a live activity. If it is gone or finishing, the rendered
                        // ad is dropped and the callback is not told.
                        if (current != null && !current.isFinishing()) {
                            ad.showInteractionExpressAd(current);
                        }
                    }
                });
                // The outcome arrives through the listener set above, as onRenderSuccess or
                // onRenderFail.
                ad.render();
            }
        });
    }

    /**
     * The single route for every failure. Without a callback, load errors are only logged and the
     * other failures are dropped.
     */
    private void onAdError(int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
    }

    public interface OnAdvertCallback {
        void onDismiss();

        void onError(int code, String message);
    }
}
