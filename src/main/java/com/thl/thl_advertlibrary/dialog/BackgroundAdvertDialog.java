/*
 * Shows a full-screen, transparent dialog holding a splash advert for a given record. For type 9
 * records onStart requests a bytedance splash ad and places its view in rl_content. For any other
 * record it renders the record through AdvertUtils and starts a 5 second countdown shown on the
 * delete button. dismiss notifies the optional callback while hide does not; both defer the real
 * close through rl_content and cancel the countdown.
 */
package com.thl.thl_advertlibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.thl.thl_advertlibrary.R;
import com.thl.thl_advertlibrary.config.TTAdConfigManager;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.thl_advertlibrary.utils.Fhad_DeviceUtil;
import com.thl.thl_advertlibrary.utils.Fhad_TimeCount;

/**
 * 自定义开屏广告
 */
public class BackgroundAdvertDialog extends Dialog {

    AppCompatActivity activity;
    AdvertModel model;
    RelativeLayout rl_content;
    /**
     * Non-null only while a countdown runs; dismiss and hide cancel and clear it.
     */
    Fhad_TimeCount mTimeCount;
    Button fhad_iv_delete;
    /**
     * Optional; invoked from dismiss only.
     */
    private OnAdvertCallback mCallback;

    public void setCallback(OnAdvertCallback callback) {
        mCallback = callback;
    }

    @Override
    public void dismiss() {
        // The callback fires before the window actually closes, since the close itself is posted.
        if (mCallback != null) {
            mCallback.onDismiss();
        }
        rl_content.post(()->{
            super.dismiss();
        });
        // The countdown is cancelled and cleared whichever way the dialog closes.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    @Override
    public void hide() {
        // Unlike dismiss, this does not call mCallback, so closing through the delete button or a
        // click on a record advert leaves the caller unnotified.
        rl_content.post(()->{
            super.hide();
        });
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
    }

    /**
     * @param seconds 多少秒后消失
     */
    private void startTick(int seconds) {
        // Total time is seconds × 1000 ms with a 1000 ms tick, so startTick(5) runs for 5000 ms
        // and dismisses in onFinish.
        mTimeCount = new Fhad_TimeCount(seconds * 1000, 1000, new Fhad_TimeCount.TimeOutCallback() {
            @Override
            public void onFinish() {
                dismiss();
            }

            @Override
            public void onTick(long l) {
                // Integer division floors the remaining milliseconds: 4999 shows as "4s".
                long second = l / 1000;
                fhad_iv_delete.setText(second + "s");
            }
        });
        mTimeCount.start();
    }

    public BackgroundAdvertDialog(AppCompatActivity activity, AdvertModel model) {
        super(activity);
        this.activity = activity;
        this.model = model;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fhad_splash_advert);
        rl_content = findViewById(R.id.fhad_rl_content);
        fhad_iv_delete = findViewById(R.id.fhad_iv_delete);
        // The delete button hides rather than dismisses; see hide for the callback difference.
        fhad_iv_delete.setOnClickListener(v -> {
            hide();
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Fills the whole screen, unlike the active-advert dialog's 70 percent width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // Made visible on every start and hidden again only for SDK splash ads.
        fhad_iv_delete.setVisibility(View.VISIBLE);
        if (model != null && model.getAdvert_type() == 9) {
            fhad_iv_delete.setVisibility(View.GONE);
            TTAdManager ttAdManager = TTAdConfigManager.init(activity,model.getAdvert_param_0());
            //step2:创建TTAdNative对象
            TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
            if (TTAdConfigManager.checkCanRequestPermission(activity)) {
                //step3:在Activity中请求广告权限
                ttAdManager.requestPermissionIfNecessary(activity);
            }
            //step4:创建广告请求参数
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(model.getAdvert_param_1())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(Fhad_DeviceUtil.Width(activity), Fhad_DeviceUtil.Height(activity))
                    .build();
            //step5:请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                }

                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    Log.d("Fhad_BaseSplashActivity", "onSplashLoadFail");
                    dismiss();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // A null ad returns without dismissing, leaving the dialog open with no
                    // content.
                    if (csjSplashAd == null) {
                        Log.d("Fhad_BaseSplashActivity", "onSplashRenderSuccess");
                        return;
                    }
                    //获取SplashView
                    View view = csjSplashAd.getSplashView();
                    // Earlier content is cleared before the splash view is added.
                    rl_content.removeAllViews();
                    rl_content.addView(view);
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            AdvertUtils.showAdvertRecord(activity,model);
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            AdvertUtils.clickAdvert(activity,model);
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                            Log.d("Fhad_BaseSplashActivity", "onAdTimeOver");
                            // Closing the splash ad dismisses the dialog, which also notifies
                            // mCallback.
                            dismiss();
                        }
                    });
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    Log.d("Fhad_BaseSplashActivity", "onSplashLoadFail");
                    dismiss();
                }
            }, 7000);

        } else {
            if (model != null) {
                AdvertUtils.showAdvert(activity, model, rl_content);
                // Clicking the rendered advert reports it and hides the dialog.
                rl_content.setOnClickListener(v -> {
                    AdvertUtils.clickAdvert(activity, model);
                    hide();
                });
                // Dismisses automatically after 5 seconds unless it was hidden first.
                startTick(5);
            }else {
                // With no record at all the dialog dismisses at once, so the callback still runs.
                dismiss();
            }

        }
    }

    /**
     * Called when the dialog is dismissed by timeout, when the splash advert closes or fails, or
     * because it has no model.
     */
    public interface OnAdvertCallback {
        void onDismiss();
    }

}
