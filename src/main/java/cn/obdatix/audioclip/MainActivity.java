/*
 * Sets up the main screen: a five-tab bottom navigation bar with a centre button, the video editor
 * SDK, analytics, update checks and ads, and how the back button exits. initView builds the bar,
 * configures the video SDK and fetches the audit flag; initData then starts analytics, remote
 * dictionary and startup calls, and ad loading. myInit may prepare a quit ad dialog or an
 * interstitial helper; onBackPressed checks those fields to choose between the double-tap exit and
 * showExitDialog, which finishes the activity once the ad is dismissed or fails.
 */
package cn.obdatix.audioclip;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.TimeInfo;
import cn.obdatix.audioclip.config.BaseCallBack;
import cn.obdatix.audioclip.config.BaseVipModel;
import cn.obdatix.audioclip.config.PreferenceConfig;
import cn.obdatix.audioclip.utils.DataUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.utils.MLogger;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.huawei.hms.videoeditor.ui.api.MediaInfo;
import com.next.easynavigation.view.EasyNavigationBar;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.PetApiService;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.base.BaseContent;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.utils.AppUpdateHelper;
import com.tencent.tauth.Tencent;
import com.thl.thl_advertlibrary.dialog.BackgroundAdvertDialog;
import com.thl.thl_advertlibrary.helper.NewInterstitialAdvertHelper;
import com.thl.thl_advertlibrary.network.Fhad_HttpMethodUtils;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.UUID;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    /**
     * 双击退出应用程序计时器
     */
    private long           lastTime;
    /**
     * 广告dialog
     */
    private BackgroundAdvertDialog advertDialog;
    /**
     * 退出插屏广告
     */
    private AdvertModel advertModelQuit;
    /**
     * Set only in myInit, when the quit ad type is "61" or "62"; once non-null, back press loads
     * this interstitial instead of using the double-tap exit.
     */
    private NewInterstitialAdvertHelper mHelper;
    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;

    //底部导航标题
    private String[] mTitle = {

            "首页",

            "格式转换",

            "视频工具",

            "作品",

            "我的"

    };


    //未选中icon
    private int[] mIconUnselectedIds = {

            R.mipmap.home_tab_sy,

            R.mipmap.home_tab_gszh,

            R.mipmap.home_tab_sp,

            R.mipmap.home_tab_zp,

            R.mipmap.home_tab_wo

    };

    //选中时icon
    private int[] mIconSelectIds = {

            R.mipmap.home_tab_sy_selected,

            R.mipmap.home_tab_gszh_selected,

            R.mipmap.home_tab_sp_selected,

            R.mipmap.home_tab_zp_selected,

            R.mipmap.home_tab_wo_selected

    };

    public EasyNavigationBar getNavigationBar() {
        return mNavigationBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //全面屏沉浸式显示
        setImmersionBar();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The three arrays are read by position, so each title, unselected icon and selected icon
        // at the same index describe one tab, and the arrays must stay the same length.
        mNavigationBar.titleItems(mTitle)
                .normalIconItems(mIconUnselectedIds)
                .selectIconItems(mIconSelectIds)
                .fragmentList(DataUtils.getMainTabFragment())
                .centerImageRes(R.mipmap.tab_clip_sel)
                .centerTextStr("音频剪辑")
                .anim(null)
                .centerLayoutRule(1)//中间按钮对齐方式
                .centerLayoutBottomMargin(0)
                .centerAlignBottom(true)
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .setOnCenterTabClickListener(view -> {
                    // Tapping the centre button selects the tab at position 2 with smooth
                    // scrolling; returning false leaves the click unconsumed.
                    mNavigationBar.selectTab(2, true);
                    return false;
                })
                .canScroll(false)
                .mode(0)
                .build();

        //视频编辑sdk初始化
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(this);
        // The editor SDK takes its API key from the AGConnect services config under
        // "client/api_key".
        MediaApplication.getInstance().setApiKey(config.getString("client/api_key"));
        // The license ID is the per-install UUID from getCustomDeviceID, so it stays the same
        // across launches until app data is cleared.
        MediaApplication.getInstance().setLicenseId(getCustomDeviceID());
        MediaApplication.getInstance().setOnMediaExportCallBack(mediaCallBack);

        getGoods();


    }

    /**
     * Export results are only logged; a success or failure here does not change any state in this
     * activity.
     */
    private final MediaExportCallBack mediaCallBack = new MediaExportCallBack() {
        @Override
        public void onMediaExportSuccess(MediaInfo mediaInfo) {
            LogUtils.dTag("HomeActivity", "视频导出成功：" + GsonUtils.toJson(mediaInfo));
        }

        @Override
        public void onMediaExportFailed(int errorCode) {
            LogUtils.dTag("HomeActivity", "视频导出失败：" + errorCode);
        }
    };

    /**
     * 开关接口
     */
    public void Switch() {
        PetApiService.getSwitch(this, "switch", new BaseCallBack<BaseVipModel<Object>>(){
            @Override
            public void success(BaseVipModel<Object> response) {
                if (response.isSuccess()) {
                    boolean off = false;
                    try {
                        // The response data is serialised to JSON with Gson and parsed again, so
                        // its "value" string can be read whatever type Gson produced; a missing
                        // key throws JSONException, which is caught and printed.
                        off  =   (new JSONObject(new Gson().toJson(response.getData()))).getString("value").equals("off");
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                Log.d("yxd",""+e.getMessage());
            }


        });
    }

    private void getGoods(){
        BaseContent mHeader = BaseContent.getInstance();
        // RxLife ties the subscription to this activity's lifecycle; on error the audit flag is
        // only logged and stays at whatever UserInfo already held.
        SQMCommonApiServiceHelper.getInstance().getPackageStatus(mHeader).as(RxLife.as(this)).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean response) {
                Log.d("yxd",""+response);
                UserInfo.setAudit(response);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("yxd",""+e.getMessage());
            }

            @Override
            public void onComplete() {
            }
        });

    }

    /**
     * 获取设备ID
     */
    public String getCustomDeviceID() {
        // Returns the ID saved under "my_device_id", or, when it is missing or empty, generates a
        // random UUID, stores it and returns it.
        String savedId = PreferenceManager.getDefaultSharedPreferences(this).getString("my_device_id", null);
        if (TextUtils.isEmpty(savedId)) {
            savedId = UUID.randomUUID().toString();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("my_device_id", savedId).apply();
        }
        return savedId;
    }

    @Override
    protected void initData() {

        // Analytics starts before myInit; both this and the ad download in myInit run only after
        // the user agreement has been accepted.
        initUmeng();
        myInit();
    }


    /**
     * 根据用户是同意协议初始化
     */
    private void initUmeng() {
        // 预初始化方法，不采集设备号
        if (UserAgreementHelper.isAcceptedUserAgreement(this)){
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(this, null, null);
            UMConfigure.init(this, null, null, UMConfigure.DEVICE_TYPE_PHONE, null);
            // A session continues if the app returns within 40 × 1000 = 40000 ms of going to the
            // background.
            MobclickAgent.setSessionContinueMillis(40*1000);
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
            LogUtils.d("用户已同意使用协议，初始化友盟SDK...");
        }else {
            LogUtils.d("用户未同意APP使用协议...");
        }
    }
    private void myInit() {
        try {

            // Every step below runs inside one try block, so an exception in an earlier step skips
            // all later ones, including the quit ad setup.
            getTime();
            Tencent.setIsPermissionGranted(true);
            SQMCommonApiServiceHelper.getInstance().appStart();
            //检查应用更新
            AppUpdateHelper.getInstance().checkUpdate(this, false);
            //获取广告数据
            if (UserAgreementHelper.isAcceptedUserAgreement(this)) {
                Fhad_HttpMethodUtils.updateAdvert(this);
            }


            // Main screen ads load unless the user is both logged in and VIP.
            UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();

            //非vip广告初始化
            if (!userInfo.isLogin() || !userInfo.isVip()) {
                initInsertAdv();
            }


            //退出插屏广告
            advertModelQuit = AdvertUtils.searchFirstAdvertByLocation("quitmulti");
            // If no "quitmulti" ad exists, advertDialog and mHelper both stay null and back press
            // falls back to the double-tap exit.
            if (advertModelQuit != null) {
                // Type "1" uses a dialog and "61" or "62" use an interstitial helper; any other
                // value leaves both fields null. A null param throws NullPointerException in the
                // string switch, which the Throwable catch below absorbs.
                switch (advertModelQuit.getAdvert_param_2()) {
                    case "1":
                        advertDialog = new BackgroundAdvertDialog(this, advertModelQuit);
                        break;
                    case "61":
                    case "62":
                        mHelper = new NewInterstitialAdvertHelper(new WeakReference<AppCompatActivity>(this), advertModelQuit);
                        break;
                }

            }
        } catch (Throwable t) {
            // Catching Throwable keeps startup from crashing the activity, but the failure is only
            // printed.
            t.printStackTrace();
        }
    }


    /**
     * 插屏广告
     */
    protected void initInsertAdv() {
        // Only ad types "61" and "62" at location "mainadmulti" are shown, and they load at once
        // during startup.
        AdvertModel advertModelMulti = AdvertUtils.searchFirstAdvertByLocation("mainadmulti");
        if (advertModelMulti != null) {
            switch (advertModelMulti.getAdvert_param_2()) {
                case "61":
                case "62":
                    // This local mHelper shadows the field, so the startup interstitial never
                    // becomes the quit ad used by onBackPressed.
                    NewInterstitialAdvertHelper mHelper = new NewInterstitialAdvertHelper(new WeakReference<AppCompatActivity>(MainActivity.this), advertModelMulti);
                    mHelper.loadNewInterstitialAd();
                    break;
            }
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void onBackPressed() {
        // With no quit ad dialog or helper, back press uses the double-tap exit. Otherwise it goes to
        // showExitDialog.
        if (advertDialog == null && mHelper == null) {
            //两次点击间隔小于2秒则退出
            if (System.currentTimeMillis() - lastTime < 2000) {
                // lastTime starts at 0, so the first press always shows the toast; for example, a
                // press at 1500 ms after the toast finishes, while one at 2500 ms shows the toast
                // again and restarts the window.
                finish();
            } else {
                ToastUtils.showShort("再点一次退出");
                lastTime = System.currentTimeMillis();

            }
        } else {
            showExitDialog();
        }
    }

    private void showExitDialog() {
        // onBackPressed calls this only when the dialog or the helper exists.
        if (advertDialog != null) {
            // Finishing the activity is passed as the dialog's callback, so the app exits only
            // after the ad dialog calls it.
            advertDialog.setCallback(this::finish);
            advertDialog.show();
        } else if (mHelper != null) {
            // Both dismissal and a load error call finish, so a failed ad still lets the user
            // exit.
            mHelper.setCallback(new NewInterstitialAdvertHelper.OnAdvertCallback() {
                @Override
                public void onDismiss() {
                    finish();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    finish();
                }
            });
            mHelper.loadNewInterstitialAd();
        }
    }

    @Override
    protected void onDenied(List<String> permissions) {

    }

    /**
     * 请求字典配置值
     */
    private void getTime() {
        // Fetches the dictionary value and saves it locally; errors are only logged and leave the
        // stored values unchanged.
        SQMCommonApiServiceHelper.getInstance().getDictionary().as(RxLife.as(this))
                .subscribe(new RxObserver<TimeInfo>(this, false) {
                    @Override
                    public void onSuccess(TimeInfo timeInfo) {
                        String dictionarys=timeInfo.getDictionaryValue();
                        // The stored value is updated only when no old value is saved (0) or the
                        // new one differs: old 3 and new 5 stores 5 twice, while old 5 and new 5
                        // writes nothing. A value that is not numeric makes parseInt throw
                        // NumberFormatException.
                        if (PreferenceConfig.getDictionaryValueOld()==0
                                || PreferenceConfig.getDictionaryValueOld()!=Integer.parseInt(dictionarys)){
                            PreferenceConfig.setDictionaryValue(Integer.parseInt(dictionarys));
                            PreferenceConfig.setDictionaryValueOld(Integer.parseInt(dictionarys));
                        }
                    }
                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        MLogger.t(getClass().getSimpleName()).e("errorCode:%s, errorMessage:%s", errorCode, errorMessage);
                    }
                });
    }
}
