/*
 * Builds a screen with a two-page tabbed pager, buttons that open the recorder, mixer and
 * media-store screens or the video editor, and an advert banner. initView creates the
 * RxPermissions helper and the pager, initData fills the banner, and initListener wires the
 * buttons. recorderDeal depends on the helper made in initView. Each button asks for storage read
 * and write permission and opens its screen or the editor only once that is granted.
 * toSmallProgram, from BannerInnerPageCallBack, opens a WeChat mini program.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.FragmentDatePagerAdapter;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.event.MessageEvent;
import cn.obdatix.audioclip.ui.audio.AudioRecorderActivity;
import cn.obdatix.audioclip.ui.audio.AudioRecorderMixActivity;
import cn.obdatix.audioclip.ui.mine.portfolio.PortfolioActivity;
import cn.obdatix.audioclip.ui.music.MediaStoreActivity;
import cn.obdatix.audioclip.ui.video.activity_edit_JL;
import cn.sqcat.h5lib.util.BannerInnerPageCallBack;

import com.blankj.utilcode.util.ToastUtils;
import com.carlos.permissionhelper.PermissionHelper;
import com.google.android.material.tabs.TabLayout;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.VideoEditorLaunchOption;
import com.selnovel.common.utils.PageUtils;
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

import org.greenrobot.eventbus.EventBus;

public class VideoFragment extends BaseFragment implements BannerInnerPageCallBack {
    @BindView(R.id.iv_video_recorder)
    ImageView mVideoRecorder;
    @BindView(R.id.iv_video_mix)
    ImageView mVideoMix;
    @BindView(R.id.iv_video_label)
    ImageView mVideoLabel;
    @BindView(R.id.recorder_banner)
    XBanner xBanner;
    @BindView(R.id.edit_vedio)
    TextView edit_vedio;
    @BindView(R.id.edit_vedio_jl)
    TextView edit_vedio_jl;
    @BindView(R.id.date_tab)
    TabLayout dateTabLayout;
    @BindView(R.id.date_viewPager)
    ViewPager dateViewPager;
    /**
     * Pages shown by the pager; initTabList refills it, and its order decides which tab title each
     * page gets.
     */
    private ArrayList<Fragment> list = new ArrayList<Fragment>();
    /**
     * Created in initView and used by recorderDeal, so button clicks rely on initView having run
     * first.
     */
    private RxPermissions mRxPermissions;
    private FragmentDatePagerAdapter madapter;

    /**
     * Left empty, so inner-page requests reaching this callback do nothing.
     */
    @Override
    public void goInnerPage(String Url) {

    }

    @Override
    protected void initView(View view) {
        mRxPermissions = new RxPermissions(mContext);
        initTabList();

        // Titles pair with list by index: the first title goes to the first page added in
        // initTabList, the second to the second. The child fragment manager ties the page
        // fragments to this fragment rather than to the host activity.
        FragmentDatePagerAdapter pageAdapter = madapter = new FragmentDatePagerAdapter(getChildFragmentManager(),
                mContext, list, new String[]{"音频作品","视频作品"});
        dateViewPager.setAdapter(pageAdapter);
        // Starts on the first page, index 0.
        dateViewPager.setCurrentItem(0);
        // Linking after the adapter is set lets the tab layout take its tab count and titles from
        // that adapter.
        dateTabLayout.setupWithViewPager(dateViewPager);
        dateTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // All three callbacks are empty; switching pages on a tab tap comes from
        // setupWithViewPager, not from this listener.
        dateTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {//添加TabLayout点击事件
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    private void initTabList() {
        // Clearing first keeps the list at exactly two pages if this runs again; without it a
        // second call would add duplicate pages.
        list.clear();
        list.add(new PortfolioActivity());
        list.add(new activity_edit_JL());
    }

    @Override
    protected void initData() {
        showBannerAdvert();
    }

    @Override
    protected void initListener() {
        // The flag picks the branch in recorderDeal: 0 opens the recorder, 1 the mixer, and 2 the
        // media store with form "editor".
        mVideoRecorder.setOnClickListener(view -> recorderDeal(0));//录音器
        mVideoMix.setOnClickListener(view -> recorderDeal(1));//混音
        mVideoLabel.setOnClickListener(view -> recorderDeal(2));//静态消音
        // Runs the PermissionHelper flow in OnClickListener, which opens the editor only after
        // storage access is granted.
        edit_vedio.setOnClickListener(view -> OnClickListener() );
        //跳转视频剪辑
        edit_vedio_jl.setOnClickListener(view -> PageUtils.openGroupActivity(this, activity_edit_JL.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        setImmersionBar();
        // Posted on every resume, so any MessageEvent subscriber receives "Hello" each time this
        // screen comes back to the front.
        EventBus.getDefault().post(new MessageEvent("Hello"));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_recorder;
    }

    /**
     * RxPermissions emits a single true only when both permissions are granted, and then the flag
     * picks the screen. For example, flag 2 with both granted opens MediaStoreActivity with "form"
     * set to "editor". A flag outside 0 to 2 opens nothing.
     */
    private void recorderDeal(int flag) {
        //申请权限,申请成功后跳转
        mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        switch (flag) {
                            case 0:
                                //跳转录音
                                readyGo(AudioRecorderActivity.class);
                                break;
                            case 1:
                                //跳转混音
                                readyGo(AudioRecorderMixActivity.class);
                                break;
                            case 2:
                                //跳转静态消音
                                Bundle bundle = new Bundle();
                                bundle.putString("form", "editor");
                                readyGo(MediaStoreActivity.class,bundle);

                                break;
                        }
                    } else {
                        // Shown when either permission is refused, whatever the flag.
                        ToastUtils.showShort("获取权限失败,请前往权限设置界面开启权限");
                    }
                });
    }

    //轮播
    BannerAdvertHelper helper = new BannerAdvertHelper();
    /**
     * Example: adverts titled "banner1", "banner4" and "banner4" give two banner items and two
     * show records. The list is raw because it holds both BannerImageInfo and LocalImageInfo
     * items.
     */
    public void showBannerAdvert() {

        // Only adverts titled "banner4" are kept, and each one kept is recorded as shown. A null
        // title throws. The local image is used whenever no "banner4" advert is kept.
        List<AdvertModel> advert_image = AdvertUtils.searchAdvertByLocation("banner");
        //设置图片集合
        List advert_image1 = new ArrayList<>();
        //BannerImageInfo 存在构造方法，可实例对象
        if (advert_image != null && advert_image.size() > 0) {
            for (AdvertModel localImageInfo : advert_image) {
                if (localImageInfo.getAdvert_title().equals("banner4")){
                    advert_image1.add(new BannerImageInfo(localImageInfo));
                    AdvertUtils.showAdvertRecord(getActivity(),localImageInfo);
                }
            }
        }
        // Guarantees the banner never receives an empty list.
        if (advert_image1.isEmpty()) {
            advert_image1.add(new LocalImageInfo(R.mipmap.record_img_banner));
        }
        // The cast needs the host activity to be an AppCompatActivity; any other activity type
        // throws ClassCastException.
        helper.showBanner((AppCompatActivity) getActivity(), xBanner, advert_image1);


    }

    /**
     * Creates a WeChat API bound to wx_app_id and checks that the app is installed before building
     * the request. When it is missing, only a toast is shown and nothing is sent.
     */
    @Override
    public void toSmallProgram(Context context, String wx_app_id, String weixin_userid, String weixin_path) {

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, wx_app_id);
        if (!wxapi.isWXAppInstalled()) {
            //提醒用户没有安装微信
            Toast.makeText(context, "请安装手机微信", Toast.LENGTH_LONG).show();
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();

        req.userName = weixin_userid; // 填小程序原始id
        req.path = weixin_path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // Hands the request to the WeChat app, which opens the mini program.
        wxapi.sendReq(req);
    }

    //剪辑
    private void OnClickListener() {
        // Requests read and write storage together with one explanation text. Granting calls
        // EditVedio and refusing shows a toast, so the editor never opens without both
        // permissions.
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

    /**
     * Builds launch options with start mode 1 and starts the editor through the MediaApplication
     * singleton, using this fragment's context.
     */
    private void EditVedio(){
        VideoEditorLaunchOption option = new VideoEditorLaunchOption.Builder()
                .setStartMode(1)
                .build();
        MediaApplication.getInstance().launchEditorActivity(getContext(),option);
    }
}
