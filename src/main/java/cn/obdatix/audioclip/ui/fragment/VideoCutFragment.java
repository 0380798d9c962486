/*
 * Shows a set of audio and video tool buttons plus a banner, and sends each tap through
 * storage-permission checks before opening the matching screen. Nine buttons pass an int code to
 * recorderDeal, and the take-BGM button passes "extract" to askPermissions. Both paths run the
 * same chain: a PermissionMgr request, then NewPermissions.isAllSdPermissions, then an
 * RxPermissions request. Only when all three succeed does the chain open a screen through readyGo,
 * mostly MediaStoreActivity with a "form" extra naming the operation. recorderDeal relies on
 * mRxPermissions, which is created only in initData; initData also fills the banner from adverts,
 * and the fragment acts as BannerInnerPageCallBack for launching a mini program.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cn.julia.superpermission.PermissionMgr;
import cn.julia.superpermission.SuperPermission;
import cn.obdatix.audioclip.MainActivity;
import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.ui.audio.AudioBlankActivity;
import cn.obdatix.audioclip.ui.audio.AudioRecorderActivity;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.obdatix.audioclip.ui.video.VideoListActivity;
import cn.sqcat.h5lib.util.BannerInnerPageCallBack;

import com.blankj.utilcode.util.ToastUtils;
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

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class VideoCutFragment extends BaseFragment implements BannerInnerPageCallBack{

    /**
     * Filled by VideoCutFragment_ViewBinding, which assigns these fields directly, so they must
     * stay non-private.
     */
    @BindView(R.id.video_cut_part)
    TextView mVideoCutPart;
    @BindView(R.id.video_merge)
    TextView mVideoCMerge;
    @BindView(R.id.video_fade)
    TextView mVideoFade;
    @BindView(R.id.video_cut_blank)
    TextView mVideoBlank;

    @BindView(R.id.iv_video_recorder)
    TextView mVideoRecorder;
    @BindView(R.id.iv_video_mix)
    TextView mVideoMix;

    @BindView(R.id.video_speed)
    TextView video_speed;

    @BindView(R.id.iv_video_label)
    TextView mVideoLabel;
    @BindView(R.id.take_bgm_btn)
    TextView mTakeBgmBtn;
    @BindView(R.id.go_change)
    TextView go_change;

    @BindView(R.id.cut_banner)
    XBanner xBanner;

    /**
     * Created in initData and used by recorderDeal for the final permission request;
     * askPermissions builds its own instance instead.
     */
    private RxPermissions mRxPermissions;
    /**
     * Renders the item list built by showBannerAdvert into xBanner.
     */
    BannerAdvertHelper helper = new BannerAdvertHelper();

    @Override
    public void goInnerPage(String advertTitle) {

    }

    @Override
    protected int getLayoutId() {
        // The binding class looks up its ids in this layout; if one of the bound ids is removed,
        // binding throws.
        return R.layout.fragment_video_cut;
    }

    @Override
    protected void initData() {
        mRxPermissions = new RxPermissions(mContext);
        showBannerAdvert();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not once, and goes through getActivity(), so the fragment must be
        // attached at this point.
        SuperPermission.init(getActivity().getApplication(),"com.wlh.audio");
        setImmersionBar();
    }

    @Override
    protected void initView(View view) {
    }

    @Override
    protected void initListener() {
        // The codes are positional and must match the cases in recorderDeal's switch; for example,
        // go_change passes 8, which selects tab 1 of MainActivity's navigation bar instead of
        // opening an activity.
        mVideoCutPart.setOnClickListener(view -> recorderDeal(0));
        mVideoCMerge.setOnClickListener(view -> recorderDeal(1));
        mVideoFade.setOnClickListener(view -> recorderDeal(2));
        mVideoBlank.setOnClickListener(view -> recorderDeal(3));
        mVideoRecorder.setOnClickListener(view -> recorderDeal(4));
        mVideoMix.setOnClickListener(view -> recorderDeal(5));
        mVideoLabel.setOnClickListener(view -> recorderDeal(6));
        // This button bypasses recorderDeal; askPermissions with "extract" opens VideoListActivity
        // with no extras.
        mTakeBgmBtn.setOnClickListener(view -> askPermissions("extract"));
        go_change.setOnClickListener(view -> recorderDeal(8));
        video_speed.setOnClickListener(view -> recorderDeal(9));
    }

    /**
     * Runs three permission gates in order: PermissionMgr's storage request with a description for
     * the user, then NewPermissions' SD check, then an RxPermissions request for the same two
     * permissions. A denial at the first gate shows a toast, a false answer at the second does
     * nothing, and a refusal at the third shows a toast pointing to settings.
     */
    private void recorderDeal(int type){
        PermissionMgr.permission("STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).setDesc("存储权限：用于访问本机存储的音频、视频和文件。\n")
                .setActivity(getActivity()).callback(new PermissionMgr.SimpleCallback() {
            @Override
            public void onGranted() {
                new NewPermissions(getActivity()).isAllSdPermissions(new TFInterface() {
                    @Override
                    public void tfChoose(Boolean tf) {
                        // A false tf ends the flow silently, with no toast.
                        if (tf) {
                            // mRxPermissions must already exist here, which holds only after
                            // initData has run.
                            Observable<Boolean> observable = mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                            // RxPermissions' request emits true only when every listed permission
                            // is granted.
                            observable.subscribe(granted ->{
                                if (granted) { //一般权限（非特殊权限如截屏、录屏等）在这里进行处理
                                    // One bundle serves all cases; cases 3, 4 and 8 leave it empty
                                    // and do not pass it on.
                                    Bundle bundle = new Bundle();
                                    // Any type without a case falls through the switch, so nothing
                                    // happens after the permissions are granted.
                                    switch (type){
                                        case 0:
                                            bundle.putString("form", "cut");
                                            readyGo(MediaStoreActivity.class,bundle);
                                            break;
                                        case 1:
                                            bundle.putString("form", "LANSHU_UNI");
                                            readyGo(MediaStoreActivity.class,bundle);
                                            break;
                                        case 2:
                                            bundle.putString("form", "fade");
                                            readyGo(MediaStoreActivity.class,bundle);
                                            break;
                                        case 3:
                                            readyGo(AudioBlankActivity.class);
                                            break;
                                        case 4:
                                            readyGo(AudioRecorderActivity.class);
                                            break;
                                        case 5:
                                            bundle.putString("form", "LANSHU_MIX");
                                            readyGo(MediaStoreActivity.class,bundle);
                                            break;
                                        case 6:
                                            bundle.putString("form", "editor");
                                            readyGo(MediaStoreActivity.class,bundle);
                                            break;
                                        case 7:
                                            bundle.putString("form", "extract");
                                            readyGo(MediaStoreActivity.class, bundle);
                                            break;
                                        case 8:
                                            ((MainActivity)getActivity()).getNavigationBar().selectTab(1);
                                            break;
                                        case 9:
                                            bundle.putString("form", "speed");
                                            readyGo(MediaStoreActivity.class,bundle);
                                            break;
                                    }
                                } else {
                                    ToastUtils.showShort("获取权限失败,请前往权限设置界面开启权限");
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onDenied() {
                Toast.makeText(getActivity(),"手动授权未成功",Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    /**
     * Uses the same three-step permission chain as recorderDeal but is keyed by a string.
     * "extract" opens VideoListActivity, and any other value is passed on as the "form" extra to
     * MediaStoreActivity; for example, "speed" would give form=speed.
     */
    private void askPermissions(final String type) {
        PermissionMgr.permission("STORAGE", Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).setDesc("存储权限：用于访问本机存储的音频、视频和文件。\n")
                .setActivity(getActivity()).callback(new PermissionMgr.SimpleCallback() {
            @Override
            public void onGranted() {
                new NewPermissions(getActivity()).isAllSdPermissions(new TFInterface() {
                    @Override
                    public void tfChoose(Boolean tf) {
                        if (tf) {
                            // Builds a fresh RxPermissions from mContext rather than reusing
                            // mRxPermissions.
                            RxPermissions rxPermissions = new RxPermissions(mContext);
                            Observable<Boolean> observable = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE);
                            observable.subscribe(granted ->{
                                if (granted) { //一般权限（非特殊权限如截屏、录屏等）在这里进行处理
                                    Bundle bundle = new Bundle();
                                    switch (type) {
                                        case "extract":
                                            readyGo(VideoListActivity.class);
                                            break;
                                        default:
                                            bundle.putString("form", type);
                                            readyGo(MediaStoreActivity.class, bundle);
                                            break;
                                    }
                                } else {
                                    ToastUtils.showShort("获取权限失败,请前往权限设置界面开启权限");
                                }
                            });
                        }

                    }
                });
            }

            @Override
            public void onDenied() {
                Toast.makeText(getActivity(), "手动授权未成功", Toast.LENGTH_SHORT).show();
            }
        }).request();
    }

    /**
     * Builds banner items from adverts at location "banner". Only adverts titled "banner3" are
     * added and recorded as shown. If none is added, one local image is used.
     */
    public void showBannerAdvert() {
        // A null or empty result skips the loop and leads straight to the fallback image.
        List<AdvertModel> advertModelList = AdvertUtils.searchAdvertByLocation("banner");
        List<Object> dataList = new ArrayList<>();
        if (advertModelList !=null && advertModelList.size()>0){
            // Adverts with other titles are skipped without a show record; for example, adverts
            // titled banner1, banner3 and banner3 give two banner items and two show records.
            for (AdvertModel advertModel:advertModelList){
                // 根据广告的标题展示不同逻辑
                if (advertModel.getAdvert_title().equals("banner3")){
                    dataList.add(new BannerImageInfo(advertModel));
                    AdvertUtils.showAdvertRecord(getActivity(),advertModel);
                }
            }
        }
        if (dataList.isEmpty()){
            dataList.add(new LocalImageInfo(R.mipmap.clip_img_banner));
        }
        // The list can hold BannerImageInfo or LocalImageInfo items, hence List<Object>; the host
        // must be an AppCompatActivity or the cast throws.
        helper.showBanner((AppCompatActivity) getActivity(), xBanner, dataList);
    }

    /**
     * The API object is built for appid; if isWXAppInstalled reports false, the method only shows
     * a long toast and returns without sending a request.
     */
    @Override
    public void toSmallProgram(Context context, String appid,String userName,String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(context,appid);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 小程序原始id
        req.path = path;      //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // The release build is always requested, whatever the arguments.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
