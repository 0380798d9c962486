/*
 * Demo screen that shows a banner of ads, falling back to three bundled images when there are
 * none. It routes a fixed set of button taps to other pages, WeChat and Alipay payment, QQ and
 * WeChat login, two image pickers and an express ad. Most third-party callbacks only log or toast
 * their result. Picked images are loaded into imageView with Glide. Three EventBus subscribers,
 * all delivered on the main thread, show a toast on login, on a user-info update and when VIP is
 * opened.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.MLogger;
import com.selnovel.common.utils.PageUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.rx.img.RxImagePicker;
import com.rx.img.bean.Image;
import com.minotia.emptyproject.adapter.BannerImageInfo;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.utils.GlideEngine;
import com.sqm.advert_helper.adv.CommonAdvertLoadHelper;
import com.sqm.advert_helper.adv.TTExpressAdvHelper;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.alipay.AlipayHelper;
import com.thl.alipay.OnAliPayListener;
import com.thl.tencentutils.QQUserInfo;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.thl_advertlibrary.helper.BannerAdvertHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WXUserInfo;
import com.thl.wechatutils.bean.WxPayInfo;
import com.wlh.audio.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiscoveryFragment extends MBaseFragment {
    @BindView(R.id.xhu_banner)
    XBanner mXBanner;
    @BindView(R.id.iv_img)
    ImageView imageView;

    /**
     * One helper per fragment instance, used only by showBannerAdvert.
     */
    BannerAdvertHelper helper = new BannerAdvertHelper();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    public static Fragment getInstance() {
        return new DiscoveryFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discovery, container, false);
    }

    @Override
    protected void initWidgets(View view) {
        // The banner is built once, when the widgets are set up.
        showBannerAdvert();
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {

    }


    /**
     * Banner广告
     */
    private void showBannerAdvert() {
        List<AdvertModel> advertList = AdvertUtils.searchAdvertByLocation("banner");
        // A raw List is used because it holds both LocalImageInfo and BannerImageInfo items.
        List bannerImageInfos = new ArrayList<>();
        //防止没有广告，banner无法显示
        if (advertList == null || advertList.size() <= 0) {
            bannerImageInfos.add(new LocalImageInfo(R.mipmap.banner1));
            bannerImageInfos.add(new LocalImageInfo(R.mipmap.banner2));
            bannerImageInfos.add(new LocalImageInfo(R.mipmap.banner3));
        } else {
            // Each ad becomes one banner page and is recorded as shown as soon as it is added,
            // before the banner is displayed. For example, two ads give two pages and two records,
            // while a null or empty list gives the three local images and no records.
            for (int i = 0; i < advertList.size(); i++) {
                AdvertModel model = advertList.get(i);
                bannerImageInfos.add(new BannerImageInfo(model));
                AdvertUtils.showAdvertRecord(getActivity(), model);
            }
        }

        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        helper.showBanner((AppCompatActivity) getActivity(), mXBanner, bannerImageInfos);
    }


    @OnClick({R.id.btn_login, R.id.btn_login_qq, R.id.btn_login_wechat,
            R.id.btn_pay_wechat, R.id.btn_pay_alipay, R.id.btn_open_vip, R.id.btn_auto_size, R.id.btn_select_image, R.id.btn_show_expressadv, R.id.btn_select_image_rx})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this switch; any other id would fall through with
        // no action.
        switch (view.getId()) {
            case R.id.btn_login:
                PageUtils.openGroupActivity(activity, LoginFragment.class);
                break;

            case R.id.btn_open_vip:
                PageUtils.openGroupActivity(activity, VIPCentreFragment.class);
                break;
            case R.id.btn_pay_wechat:  //微信支付
                // The pay info is passed as newly constructed, with no fields set on it here.
                WxPayInfo payInfo = new WxPayInfo();
                WechatHelper.toWechatPay(getChildFragmentManager(), payInfo, new WXchatListener() {
                    @Override
                    public void onSuccess(String result) {
                        MLogger.d("微信支付成功,result:" + result);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        MLogger.e(e, "微信支付失败");
                    }
                });
                break;
            case R.id.btn_pay_alipay:  //支付宝支付
                new AlipayHelper(activity, new OnAliPayListener() {
                    @Override
                    public void paySuccess() {
                        MLogger.d("支付宝支付成功");
                    }

                    @Override
                    public void payFailure(Exception e) {
                        MLogger.e(e, "支付包支付失败");
                    }
                }).startAliPay("生成的订单信息");
                break;
            case R.id.btn_login_qq:  //qq登录
                // The login result is only logged, with the user info serialised to JSON.
                TencentHelper.toTencentlogin(activity, new TencentListener() {
                    @Override
                    public void onLoginSuccess(QQUserInfo qqUserInfo, String openId) {
                        MLogger.d("QQ登录成功, QQUserInfo:%s,  openid:%s", GsonUtils.toJson(qqUserInfo), openId);
                    }

                    @Override
                    public void onFailed(Exception e) {
                        MLogger.e(e, "QQ登录失败");
                    }
                });
                break;
            case R.id.btn_login_wechat: //微信登录
                WechatHelper.toWechatlogin(getChildFragmentManager(), new WXchatListener() {
                    @Override
                    public void onLoginSuccess(WXUserInfo wxUserInfo) {
                        MLogger.d("微信登录成功, WXUserInfo:%s", GsonUtils.toJson(wxUserInfo));
                    }

                    @Override
                    public void onFailed(Exception e) {
                        MLogger.e(e, "微信登录微信");
                    }
                });
                break;
            case R.id.btn_auto_size:  //适配测试
                PageUtils.openGroupActivity(activity, AutoSizeFragment.class);
                break;
            case R.id.btn_select_image:  //图片选择器
                // Opens the gallery for a single image, with the camera and preview on and
                // cropping enabled at a 2:1 aspect ratio.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())  // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .imageEngine(new GlideEngine())
                        .isCamera(true) //是否显示拍摄按钮
                        .isPreviewImage(true)  //是否可预览图片
                        .isEnableCrop(true)// 是否裁剪
                        .selectionMode(1)  //单选
                        .showCropGrid(true) //是否显示裁剪矩形网格 圆形裁剪时建议设用false
                        .withAspectRatio(2, 1)  //裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Reads the first item's cropped path (getCutPath) because
                                // cropping is on and only one item can be selected.
                                GlideArms.with(imageView)
                                        .load(result.get(0).getCutPath())
                                        .into(imageView);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                break;
            case R.id.btn_show_expressadv:
                CommonAdvertLoadHelper.showExpressAdv(activity, new TTExpressAdvHelper.TTExpressAdvListener() {
                    @Override
                    public void onAdShow() {
                        ToastUtils.showShort("插屏广告已显示");
                    }

                    // Ad load errors are ignored, so the user gets no toast in that case.
                    @Override
                    public void onAdError() {

                    }

                    @Override
                    public void onAdDismiss() {
                        ToastUtils.showShort("插屏广告已关闭");
                    }
                });
                break;
            case R.id.btn_select_image_rx:  //Rx图片选择器
                RxImagePicker.with()
                        .single(false)
                        .start(this)
                        .subscribe(new RxObserver<List<Image>>(null) {
                            @Override
                            public void onSuccess(List<Image> images) {
                                // Only the first image is shown, and a null or empty result is
                                // ignored.
                                if (ObjectUtils.isNotEmpty(images)) {
                                    GlideArms.with(imageView)
                                            .load(images.get(0).path)
                                            .into(imageView);
                                }
                            }
                        });
                break;

        }
    }


    /** EventBus事件 **/


    /**
     * 登录成功
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "user_login_succeed")
    public void onLoginSucceed(UserInfo userInfo) {
        ToastUtils.showShort("登录成功");
    }


    /**
     * 用户信息更新
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "update_user_info")
    public void onUserInfoChange(UserInfo userInfo) {
        ToastUtils.showShort("用户信息更新");
    }


    /**
     * 开通VIP成功
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "open_vip_succeed")
    public void onOpenVipSucceed(UserInfo userInfo) {
        ToastUtils.showShort("VIP开通成功");
    }

}
