/*
 * Shows an undimmed, transparent dialog sized to a share of the screen that hosts a bytedance
 * interaction express ad for the advert record found by location. The constructor picks the
 * record, onCreate sizes the window and sets up the rl_content1 click area, and onStart requests
 * the SDK ad. The load and interaction callbacks end in fullDismiss, which copies a string to the
 * clipboard and then closes. dismiss and hide both defer the real close through a post on
 * rl_content, so onCreate must have run before hide is called.
 */
package com.thl.thl_advertlibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.thl.thl_advertlibrary.R;
import com.thl.thl_advertlibrary.config.TTAdConfigManager;
import com.thl.thl_advertlibrary.network.Fhad_HttpMethodUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.thl_advertlibrary.utils.Fhad_DeviceUtil;

import java.util.List;

/**
 * 自定义的激活图广告
 */
public class AppActiveAdvertDialog extends Dialog {
    private static final String TAG = "AppActiveAdvertDialog";
    AppCompatActivity activity;
    /**
     * Share of the screen width used both for the window size in onCreate and for the requested ad
     * size in onStart.
     */
    float percentageWidth = 0.7f;
    /**
     * Null when no advert is configured for the location; onCreate and onStart both branch on it.
     */
    AdvertModel model;
    protected RelativeLayout rl_content, rl_content1;
    protected FrameLayout fl_content;
    /**
     * Set when the dialog object is constructed; show and the show listener log elapsed time
     * against it.
     */
    private long startTime = System.currentTimeMillis();
    private long endTime;

    public AppActiveAdvertDialog(AppCompatActivity activity) {
        super(activity);
        this.activity = activity;
        // Uses the "active" location; the second constructor takes any location.
        model = AdvertUtils.searchFirstAdvertByLocation("active");
    }

    public AppActiveAdvertDialog(AppCompatActivity activity, String location) {
        super(activity);
        this.activity = activity;
        model = AdvertUtils.searchFirstAdvertByLocation(location);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fhad_dialog_app_active_ad);
        rl_content = findViewById(R.id.rl_content);
        fl_content = findViewById(R.id.fl_content);
        rl_content1 = findViewById(R.id.rl_content1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Screen width in pixels divided by density gives dp, then 70 percent is taken: a 1080 px
        // wide screen at density 3 gives 360 × 0.7 = 252, and that number goes straight into the
        // window attributes.
        int width = (int) (Fhad_DeviceUtil.Width(activity) / Fhad_DeviceUtil.Density(activity) * percentageWidth);
        // Without a model the window keeps a 2:3 shape, 252 wide by 378 tall in the example.
        int height = width * 3 / 2;
        if (model != null) {
            // Keeps the record's own aspect ratio: a 600 by 300 record gives 252 × 300 / 600 =
            // 126, computed in float and then truncated.
            height = (int) ((float) width * model.getHeight() / model.getWidth());
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = width;
        lp.height = height;
        // No dimming and a transparent background, so only the ad content shows over the activity.
        getWindow().setDimAmount(0f);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setAttributes(lp);

        if (model != null) {
            // Reports the click through AdvertUtils, then closes with a plain dismiss, skipping
            // the clipboard copy.
            rl_content1.setOnClickListener(v -> {
                AdvertUtils.clickAdvert(activity,model);
                dismiss();
            });
        }else {
          // With no advert the rl_content1 area is removed and fl_content moves to the top by
          // clearing its top margin.
          rl_content1.setVisibility(View.GONE);
          ViewGroup.MarginLayoutParams flContentParams = (ViewGroup.MarginLayoutParams) fl_content.getLayoutParams();
          flContentParams.topMargin = 0;
          fl_content.setLayoutParams(flContentParams);
        }


        // Logs elapsed time from construction when the window is actually shown; compare with the
        // log in show().
        setOnShowListener(dialog -> {
            Log.d("activeadvsert" ,"init to show , time cost2 :"+(System.currentTimeMillis()-startTime));
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only type 9 records load an SDK ad; a null model or any other type goes to fullDismiss
        // below, so the dialog closes right after starting.
        if (model != null && model.getAdvert_type() == 9) {
            Log.d("AppActiveAdvertDialog", "initAdvert , model: " + model.toString());
            if (model != null && model.getAdvert_type() == 9) {
                // advert_param_0 goes to SDK initialisation, and advert_param_1 below is the ad
                // code id.
                TTAdManager ttAdManager = TTAdConfigManager.init(activity,model.getAdvert_param_0());
                TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
                if (TTAdConfigManager.checkCanRequestPermission(activity)) {
                    ttAdManager.requestPermissionIfNecessary(activity);
                }

                // Same 70 percent dp width as onCreate, with height from the record's ratio, here
                // passed as the express view's accepted size; no 2:3 fallback is needed because
                // model is non-null in this branch.
                int width = (int) (Fhad_DeviceUtil.Width(activity) / Fhad_DeviceUtil.Density(activity) * percentageWidth);
                int height = (int) (((float) width * model.getHeight() / model.getWidth()));
                Log.d("AppActiveAdvertDialog", "onStart , width= " + width + " ; height = " + height);

                // Asks for a single ad; only the first returned ad is used.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(model.getAdvert_param_1())
                        .setSupportDeepLink(true)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(width, height)
                        .setImageAcceptedSize(600, 900)
                        .build();
                //step5:请求广告，对请求回调的广告作渲染处理
                mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        Log.e("AppActiveAdvertDialog", "initAdvert , onError, code : " + code + " ; message :" + msg);
                        // A failed request closes the dialog instead of leaving an empty window.
                        fullDismiss();

                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads != null && ads.size() > 0) {
                            // Kept in the field so onRenderSuccess can show it; rendering is
                            // asynchronous and reports back through the callbacks set in
                            // bindAdListener.
                            mTTAd = ads.get(0);
                            if (mTTAd != null) {
                                bindAdListener(mTTAd);
                                mTTAd.render();
                            }
                        }
                        // Runs whether or not an ad came back.
                        Fhad_HttpMethodUtils.CopyStringToClipboard(activity);

                    }
                });

            }else {
                if (model != null) {
                    AdvertUtils.showAdvert(activity,model,rl_content);
                    rl_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdvertUtils.clickAdvert(activity,model);
                            hide();
                        }
                    });

                }
            }

        } else {
            fullDismiss();
        }
    }

    /**
     * The SDK callbacks and the no-ad path all close through here, so the clipboard copy happens
     * before dismiss.
     */
    private void fullDismiss() {
        Fhad_HttpMethodUtils.CopyStringToClipboard(activity);
        dismiss();
    }

    /**
     * Holds the loaded express ad between the load and render callbacks.
     */
    TTNativeExpressAd mTTAd;

    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                Log.d("AppActiveAdvertDialog", "广告关闭 ");
                fullDismiss();
            }

            @Override
            public void onAdClicked(View view, int type) {
                Log.d("AppActiveAdvertDialog", "广告被点击 ");
                // Records the click against the advert record, then closes the dialog.
                AdvertUtils.clickAdvert(activity,model);
                fullDismiss();
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("AppActiveAdvertDialog", "广告展示 ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.d("AppActiveAdvertDialog", "渲染失败：" + "onRenderFail:" + msg + "， code:" + code);
                fullDismiss();
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("AppActiveAdvertDialog", "渲染成功：" + "rExpressView:" + width + "， height:" + height);
                // Skips showing when the host activity is already finishing, since the ad is shown
                // against that activity.
                if (!activity.isFinishing()) {
                    mTTAd.showInteractionExpressAd(activity);
                }

            }
        });
        // Choosing a dislike item finishes the host activity, not just the dialog.
        ad.setDislikeDialog(new AdvertDislikeDialog(activity).setOnDislikeItemClick(new AdvertDislikeDialog.OnDislikeItemClick() {
            @Override
            public void onItemClick() {
                activity.finish();
            }
        }));
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d("AppActiveAdvertDialog", "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag limits the downloading log to the first progress callback.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.d("AppActiveAdvertDialog", "下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("AppActiveAdvertDialog", "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("AppActiveAdvertDialog", "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("AppActiveAdvertDialog", "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("AppActiveAdvertDialog", "点击安装");
            }
        });
    }

    private boolean mHasShowDownloadActive;

    @Override
    public void show() {
        super.show();
        // endTime is taken after super.show(), so the log covers construction up to show.
        endTime = System.currentTimeMillis();
        Log.d("activeadvsert" ,"init to show , time cost1 :"+(endTime-startTime));
    }

    @Override
    public void dismiss() {
        Log.e("AppActiveAdvertDialog", "initAdvert , dismiss() ");
        // rl_content is null until onCreate runs; once set, its views are cleared and the real
        // dismiss is posted to run after pending work on that view's queue.
        if (rl_content != null){
            rl_content.removeAllViews();
            rl_content.post(()->{
                super.dismiss();
            });
        }else {
            super.dismiss();
        }

    }

    @Override
    public void hide() {
        // Posts through rl_content, which is set in onCreate, so onCreate must have run first.
        rl_content.post(()->{super.hide();});
    }
}
