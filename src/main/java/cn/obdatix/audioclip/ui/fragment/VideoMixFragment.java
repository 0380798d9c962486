/*
 * Builds a screen whose two top buttons open MediaStoreActivity in mix or extract form, whose
 * twelve video entries all open the video editor, and which shows an advert banner. The editor
 * path passes through permission steps in turn: PermissionMgr for the storage group, two nested
 * NewPermissions checks, then PermissionHelper. EditVedio runs only when every step succeeds. The
 * top buttons use the RxPermissions helper created in initView instead. The banner keeps adverts
 * titled "banner2" and falls back to a local image, and toSmallProgram opens a WeChat mini
 * program.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cn.julia.superpermission.PermissionMgr;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.sqcat.h5lib.util.BannerInnerPageCallBack;

import com.blankj.utilcode.util.ToastUtils;
import com.carlos.permissionhelper.PermissionHelper;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;
import com.minotia.emptyproject.permsions.NewPermissions;
import com.minotia.emptyproject.permsions.TFInterface;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.thl.thl_advertlibrary.helper.BannerAdvertHelper;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoMixFragment extends BaseFragment implements BannerInnerPageCallBack {

    @BindView(R.id.mix_bgm_btn)
    ImageView mMixBgmBtn;
    @BindView(R.id.take_bgm_btn)
    ImageView mTakeBgmBtn;
    @BindView(R.id.video_1)
    ImageView video_1;
    @BindView(R.id.video_2)
    ImageView video_2;
    @BindView(R.id.video_3)
    ImageView video_3;
    @BindView(R.id.video_4)
    ImageView video_4;
    @BindView(R.id.video_5)
    ImageView video_5;
    @BindView(R.id.video_6)
    ImageView video_6;
    @BindView(R.id.video_7)
    TextView video_7;
    @BindView(R.id.video_8)
    TextView video_8;
    @BindView(R.id.video_9)
    TextView video_9;
    @BindView(R.id.video_10)
    TextView video_10;
    @BindView(R.id.video_11)
    TextView video_11;
    @BindView(R.id.video_12)
    TextView video_12;

    @BindView(R.id.mix_banner)
    XBanner xBanner;
    /**
     * Created in initView and used by recorderDeal, so button clicks rely on initView having run
     * first.
     */
    private RxPermissions mRxPermissions;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_mix;
    }

    @Override
    protected void initView(View view) {
        mRxPermissions = new RxPermissions(mContext);
    }

    @Override
    protected void initData() {
        showBannerAdvert();
    }

    @Override
    public void onResume() {
        super.onResume();
        setImmersionBar();
    }

    @Override
    protected void initListener() {

        mMixBgmBtn.setOnClickListener(v -> recorderDeal(0));
        mTakeBgmBtn.setOnClickListener(v -> recorderDeal(1));

        // All twelve entries, image and text alike, share one handler that takes no arguments, so
        // tapping any of them leads to the same editor launch.
        video_1.setOnClickListener(v -> OnClickListener() );
        video_2.setOnClickListener(v -> OnClickListener() );
        video_3.setOnClickListener(v -> OnClickListener() );
        video_4.setOnClickListener(v -> OnClickListener() );
        video_5.setOnClickListener(v -> OnClickListener() );
        video_6.setOnClickListener(v -> OnClickListener() );
        video_7.setOnClickListener(v -> OnClickListener() );
        video_8.setOnClickListener(v -> OnClickListener() );
        video_9.setOnClickListener(v -> OnClickListener() );
        video_10.setOnClickListener(v -> OnClickListener() );
        video_11.setOnClickListener(v -> OnClickListener() );
        video_12.setOnClickListener(v -> OnClickListener() );
    }
    //剪辑
    private void OnClickListener() {
        // The first step asks for the STORAGE group, with its explanation shown in getActivity().
        // Only onGranted moves on, and a refusal ends with a toast.
        PermissionMgr.permission("STORAGE",
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .setDesc("存储权限：用于访问本机存储的音频、视频和文件。\n")
                .setActivity(getActivity())
                .callback(new PermissionMgr.SimpleCallback() {
                    @Override
                    public void onGranted() {/*已同意*/
                        NewPermissions permissions = new NewPermissions(getActivity());
                        // Second step: a false result stops the chain silently, with no toast.
                        permissions.isAllSdPermissions(new TFInterface() {

                            @Override
                            public void tfChoose(Boolean isTF) {
                                if (isTF) {
                                    NewPermissions permissions = new NewPermissions(getActivity());
                                    // Third step repeats the same check with a fresh
                                    // NewPermissions object. Only true goes on to
                                    // PermissionHelper.
                                    permissions.isAllSdPermissions(new TFInterface() {
                                        @Override
                                        public void tfChoose(Boolean isok) {
                                            if (isok) {
                                                // The last step asks once more for read and write
                                                // storage. Granting opens the editor and refusing
                                                // shows a toast.
                                                PermissionHelper.builder()//需要请求的权限
                                                        .addPermission(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                                , "权限说明</br>视频编辑需要存储权限才能正常使用").setSplit(false)
                                                        .callback(new PermissionHelper.SimpleCallback() {//设置权限请求结果的回调
                                                            @Override
                                                            public void onGranted() {
                                                                //权限已被授予
                                                                EditVedio();
                                                            }

                                                            @Override
                                                            public void onDenied() {
                                                                //权限被拒绝
                                                                ToastUtils.showShort("权限被拒绝");
                                                            }
                                                        })
                                                        .request();//开始请求权限

                                            }
                                        }
                                    });

                                }
                            }
                        });
                    }

                    @Override
                    public void onDenied() {/*被拒绝*/
                        Toast.makeText(getActivity(), "手动授权未成功", Toast.LENGTH_SHORT).show();
                    }
                })
                .request();
    }

    /**
     * Same launch as on the other screen: start mode 1 through the MediaApplication singleton,
     * with this fragment's context.
     */
    private void EditVedio(){
        VideoEditorLaunchOption option = new VideoEditorLaunchOption.Builder()
                .setStartMode(1)
                .build();
        MediaApplication.getInstance().launchEditorActivity(getContext(),option);
    }

    /**
     * RxPermissions emits true only when both storage permissions are granted. Flag 0 opens
     * MediaStoreActivity with "form" set to "LANSHU_MIX"; any other flag, for example 1, opens it
     * with "extract".
     */
    private void recorderDeal(int flag) {
        //申请权限,申请成功后跳转
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        if (flag == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putString("form", "LANSHU_MIX");
                            //跳转混音
                            readyGo(MediaStoreActivity.class,bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("form", "extract");
                            readyGo(MediaStoreActivity.class,bundle);
                        }
                    } else {
                        // Shown when either permission is refused, for either flag.
                        ToastUtils.showShort("获取权限失败,请前往权限设置界面开启权限");
                    }
                });
    }

    //轮播
    BannerAdvertHelper helper = new BannerAdvertHelper();
    public void showBannerAdvert() {

        // Example: adverts titled "banner2", "banner4" and "banner2" give two banner items and two
        // show records. A null or empty result gives only the local image.
        List<AdvertModel> advert_image = AdvertUtils.searchAdvertByLocation("banner");
        //设置图片集合
        List advert_image1 = new ArrayList<>();
        //BannerImageInfo 存在构造方法，可实例对象
        if (advert_image != null && advert_image.size() > 0) {
            for (AdvertModel localImageInfo : advert_image) {
                // Only adverts titled "banner2" are kept and recorded as shown, and a null title
                // throws. The local image is used whenever no "banner2" advert is kept.
                if (localImageInfo.getAdvert_title().equals("banner2")){
                    advert_image1.add(new BannerImageInfo(localImageInfo));
                    AdvertUtils.showAdvertRecord(getActivity(),localImageInfo);
                }
            }
        }
        // Keeps the banner from ever receiving an empty list.
        if (advert_image1.isEmpty()) {
            advert_image1.add(new LocalImageInfo(R.mipmap.accompaniment_img_banner));
        }
        // The cast needs an AppCompatActivity host; any other activity type throws
        // ClassCastException.
        helper.showBanner((AppCompatActivity) getActivity(), xBanner, advert_image1);


    }
    @Override
    public void toSmallProgram(Context context, String wx_app_id, String weixin_userid, String weixin_path) {

        // Checks that WeChat is installed before building the request. If it is not, only a toast
        // is shown and nothing is sent.
        IWXAPI wxapi = WXAPIFactory.createWXAPI (context, wx_app_id);
        if (!wxapi.isWXAppInstalled())
        {
            //提醒用户没有安装微信
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req ();

        req.userName = weixin_userid; // 填小程序原始id
        req.path = weixin_path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Sends the release-type request to the WeChat app.
        wxapi.sendReq (req );
    }

    /**
     * Left empty, so inner-page requests on this screen do nothing.
     */
    @Override
    public void goInnerPage(String Url) {

    }

}
