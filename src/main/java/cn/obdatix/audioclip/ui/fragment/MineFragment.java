/*
 * Builds the account tab. On every resume it reads the cached user from SQMUserInfoHelper and
 * switches the header, the VIP texts and the logout and close-account rows between guest,
 * logged-in and VIP states. One click handler sends each row to login, the update check, customer
 * service, the privacy pages, feedback, sharing, or the portfolio (after a storage permission
 * check), or to confirmation dialogs. Logout and account close call the server, store the returned
 * UserInfo as current and redraw from it. Clearing data shows a progress dialog and, after two
 * one-second delays through the fragment's Handler, wipes the app's user data.
 */
package cn.obdatix.audioclip.ui.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import apache.rio.kluas_update.utils.PackageUtil;

import butterknife.BindView;
import butterknife.OnClick;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseFragment;
import cn.obdatix.audioclip.custom.DialogManager;
import cn.obdatix.audioclip.dialog.AgainCancelPrivacyDialog;
import cn.obdatix.audioclip.dialog.CancelPrivacyDialog;
import cn.obdatix.audioclip.ui.activity.AboutUsActivity;
import cn.obdatix.audioclip.ui.mine.login.LoginActivity;
import cn.obdatix.audioclip.ui.mine.portfolio.PortfolioActivity;
import cn.obdatix.audioclip.ui.mine.vip.VipActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.utils.MLogger;
import com.selnovel.common.utils.PageUtils;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.ClientTye;
import com.minotia.emptyproject.bean.response.CustomerServiceInfo;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.ShareInfo;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.mvp.ui.fragment.FeedBackFragment;
import com.minotia.emptyproject.utils.AppUpdateHelper;
import com.minotia.emptyproject.utils.DialogHelper;
import com.minotia.emptyproject.utils.ShareHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;

import per.goweii.anylayer.Layer;

public class MineFragment extends BaseFragment {

    /**
     * Log tag used by getQq when the customer-service request fails.
     */
    private static final String TAG = "MineFragment";

    /**
     * Views injected by ButterKnife from fragment_mine_new. Field names do not always follow the
     * ids: login_name is bound to mine_login_btn, and mLoginBtn to login_btn.
     */
    @BindView(R.id.mine_login_btn)
    TextView login_name;
    @BindView(R.id.mine_vip_icon)
    ImageView mVipIcon;
    @BindView(R.id.mine_vip_des)
    TextView vipDescription;
    @BindView(R.id.mine_go_vip)
    TextView vipOpenView;
    @BindView(R.id.logout_btn)
    RelativeLayout mLogoutBtn;
    @BindView(R.id.close_account_item)
    RelativeLayout mCloseAccountItem;
    @BindView(R.id.check_update_item)
    RelativeLayout mCheckUpdateItem;
    @BindView(R.id.iv_header_icon)
    ImageView mHeaderIcon;
    @BindView(R.id.tv_isvip)
    TextView tv_isvip;
    @BindView(R.id.login_btn)
    LinearLayout mLoginBtn;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    /**
     * Snapshot stored by getUserInfo on each resume and after logout or account close. The click
     * handler and getContactUrl read this value rather than asking the helper again.
     */
    private UserInfo userInfo;

    /**
     * Customer-service value filled asynchronously by getQq. It stays null until that request
     * succeeds and is passed as is to the customer dialog.
     */
    private String qq;

    /**
     * Built in initView against mContext; recorderDeal uses it to request the storage permissions.
     */
    private RxPermissions mRxPermissions;

    @Override
    protected void initView(View view) {
        mRxPermissions = new RxPermissions(mContext);
    }

    @Override
    protected void initData() {
        // Fetched once per view setup. A failed request is only logged, so qq keeps its previous
        // value.
        getQq();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this tab, so the bar style is reapplied and a login or purchase
        // recorded in the cached user elsewhere appears without any callback.
        setImmersionBar();
        getUserInfo(SQMUserInfoHelper.getInstance().getUserInfo());
    }

    /**
     * Renders the screen and is not a getter: it stores the argument, then sets the account views.
     * Each branch writes the same nine views (logout row, close row, header image, name text and
     * colour, VIP description, remind text, VIP status text, VIP icon, open button), so no value
     * from an earlier state survives a switch.
     */
    private void getUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo.isLogin()) {
            mLogoutBtn.setVisibility(View.VISIBLE);
            mCloseAccountItem.setVisibility(View.VISIBLE);
            String avatar = this.userInfo.getAvatar();
            // An avatar that is empty or only whitespace, e.g. "  ", trims to length 0 and gets
            // the default image. Any other value passes the length check and is loaded by Glide,
            // cropped to a circle.
            if (avatar.trim().length() == 0) {
                mHeaderIcon.setImageResource(R.mipmap.img_mrtxwo);
            } else if (avatar.length() > 0) {
                Glide.with(mContext)
                        .load(avatar)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mHeaderIcon);
            }
            // A null or empty nickname falls back to a fixed placeholder name.
            if (TextUtils.isEmpty(this.userInfo.getNickname())) {
                login_name.setText("测试账号");
            } else {
                login_name.setText(this.userInfo.getNickname());
            }
            // The VIP check only happens for logged-in users; guests always get the non-VIP texts.
            // The VIP icon is hidden in every branch.
            if (userInfo.isVip()) {
                //vip逻辑
                vipDescription.setText(String.format("会员到期时间：%s", userInfo.getVipExpireDate()));
                tvRemind.setText("续费会员 立享特惠");
                tv_isvip.setText("您已开通会员");
                // The name colour is set in every branch, so going from VIP back to normal or
                // guest resets the highlight to white.
                login_name.setTextColor(mContext.getResources().getColor(R.color.color_FFC515));
                mVipIcon.setVisibility(View.GONE);
                vipOpenView.setText("已开通");
            } else {
                //普通逻辑
                vipDescription.setText("普通用户");
                tvRemind.setText("开通会员 立享特惠");
                tv_isvip.setText("您暂时未开通会员");
                vipOpenView.setText("立即开通");
                login_name.setTextColor(mContext.getResources().getColor(R.color.white));
                mVipIcon.setVisibility(View.GONE);
            }
        } else {
            mLogoutBtn.setVisibility(View.GONE);
            mCloseAccountItem.setVisibility(View.GONE);
            mVipIcon.setVisibility(View.GONE);
            mHeaderIcon.setImageResource(R.mipmap.img_mrtxwo);
            tv_isvip.setText("您暂时未开通会员");
            tvRemind.setText("开通会员 立享特惠");
            login_name.setText("游客模式");
            login_name.setTextColor(mContext.getResources().getColor(R.color.white));
            vipOpenView.setText("立即开通");
            vipDescription.setText("登录更精彩哦~");
        }
    }

    @Override
    protected void setImmersionBar() {
        // Status and navigation bars both use the dark style with no drawable, and the navigation
        // bar is not tinted.
        UltimateBar.Companion.with(mContext)
                .statusDark(false)        // true: 浅色状态栏，false: 深色状态栏
                .statusDrawable2(null)
                .applyNavigation(false)  // Navigation 是否染色
                .navigationDark(false)    // true: 浅色导航栏，false: 深色导航栏
                .navigationDrawable2(null)
                .create()
                .immersionBar();
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above and listed in @OnClick.
        return R.layout.fragment_mine_new;
    }


    private void getQq() {
        // RxLife ties the subscription to this fragment's lifecycle, so the result is not
        // delivered after the fragment is gone.
        SQMCommonApiServiceHelper.getInstance()
                .getCustomerServiceInfo()
                .as(RxLife.as(this))
                .subscribe(new RxObserver<CustomerServiceInfo>(
                        mContext, false) {
                    @Override
                    public void onSuccess(CustomerServiceInfo json) {
                        qq = json.getQq();
                    }

                    @Override
                    public void onError(int i, String errorMessage) {
                        MLogger.t(TAG).e("errorCode:%s, errorMessage:", i, errorMessage);
                    }
                });
    }


    /**
     * Single entry point for all listed ids. A view id missing from this list never reaches the
     * switch.
     */
    @OnClick({R.id.logout_btn, R.id.rl_customer, R.id.check_update_item, R.id.list_item, R.id.third_item,
            R.id.about_us_item, R.id.suggestion_item, R.id.mine_go_vip, R.id.rl_shape, R.id.rl_portfolio, R.id.close_account_item,
            R.id.check_recall_item, R.id.login_btn})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Logged-in users only get a toast; guests are sent to LoginActivity.
                if (userInfo.isLogin()) {
                    ToastUtils.showShort("已登录,无需再登录");
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            case R.id.check_update_item:
                AppUpdateHelper.getInstance().checkUpdate(mContext, true);
                break;
            case R.id.rl_customer:
                // qq may still be null if getQq has not returned yet. The callback opens the web
                // chat page at the URL built by getContactUrl.
                DialogManager.showCustomer(mContext, qq, () ->
                        Fhad_WebPageActivity.openActivity(getContext(), getContactUrl(), "联系客服"));
                break;
            case R.id.list_item:
                Fhad_WebPageActivity.openActivity(getContext(),
                        "http://www.privacy-docs.example/08846396-c476-407b-93d6-b7e9082f3371.html", "隐私-收集清单");
                break;
            case R.id.third_item:
                Fhad_WebPageActivity.openActivity(getContext(),
                        "http://www.privacy-docs.example/ae373e44-2af5-4692-84a4-7c4a5db35b58.html", "隐私-三方共享");
                break;
            case R.id.about_us_item:
                readyGo(AboutUsActivity.class);
                break;
            case R.id.suggestion_item:
                PageUtils.openGroupActivity(this, FeedBackFragment.class);
                break;
            case R.id.mine_go_vip:
                // VIP users fall out here, so the open button does nothing for them.
                if (userInfo.isVip()) {
                    return;
                }
                readyGo(VipActivity.class);
                break;
            case R.id.rl_shape:
                goToShare();
                break;
            case R.id.rl_portfolio: //音频结果处理(我的作品列表)
                // The portfolio opens only after the storage permissions are granted.
                recorderDeal();
                break;
            case R.id.close_account_item: //注销账号
                // Closing the account needs one confirmation, which calls logoutUser; cancel does
                // nothing.
                DialogManager.kefuSuggestionDialog(getActivity(), "注销账号", new DialogManager.OnDialogListener() {
                    @Override
                    public void confirm(Object data) {
                        logoutUser();
                    }

                    @Override
                    public void cancel(Object data) {

                    }
                });
                break;
            case R.id.check_recall_item: //撤回同意并彻底清除数据
                // Two dialogs in a row: initiateClearUserData runs only if the user confirms the
                // first and then the second.
                new CancelPrivacyDialog(
                        getContext(), new CancelPrivacyDialog.CancelPrivacyListener() {

                    @Override
                    public void doSure() {
                        new AgainCancelPrivacyDialog(getContext(), new AgainCancelPrivacyDialog.AgainCancelPrivacyListener() {

                            @Override
                            public void doSure() {
                                initiateClearUserData();
                            }
                        }).show();
                    }
                }).show();
                break;
            case R.id.logout_btn: //退出账号
                // Confirming calls showLogoutDialog, which sends the logout request rather than
                // showing another dialog.
                DialogManager.kefuSuggestionDialog(getActivity(), "退出账号", new DialogManager.OnDialogListener() {
                    @Override
                    public void confirm(Object data) {
                        showLogoutDialog();
                    }

                    @Override
                    public void cancel(Object data) {

                    }
                });
                break;
        }
    }

    /**
     * Builds the web chat URL. The agent's id, name and avatar come from
     * AdvertConfig.freeTimeModel when it is set, else from fixed defaults. The user's avatar and
     * name come from userInfo when logged in, else from guest defaults.
     */
    private String getContactUrl() {
        String appName = mContext.getResources().getString(R.string.app_name);
        String customId;
        String url;
        String nickName;
        if (AdvertConfig.freeTimeModel == null) {
            nickName = appName + "客服";
            customId = "11556";
            url = "https://resource.chat-assets.example/chat/imgs/ic_kefu.png";
        } else {
            customId = String.valueOf(AdvertConfig.freeTimeModel.getCustom_id());
            nickName = AdvertConfig.freeTimeModel.getCustom_nickname();
            url = AdvertConfig.freeTimeModel.getCustom_avatar();
        }
        String avatar;
        String nickName1;
        // String concatenation turns the id into text, e.g. 42 becomes "42". The id and device id
        // are sent for guests too, and are not URL encoded.
        String userId = userInfo.getId() + "";
        String deviceId = userInfo.getDeviceId();
        if (userInfo.isLogin()) {
            avatar = userInfo.getAvatar();
            nickName1 = userInfo.getNickname();
        } else {
            avatar = "https://resource.chat-assets.example/chat/imgs/ic_yonghu.png";
            nickName1 = "游客";
        }
        // Avatar, nickname and app name values are URL encoded, so characters such as & or = do
        // not change how the query is split.
        return "http://oss.chat-client.example/chat-client/index.html?user_id=" + userId + "&device_id=" + deviceId + "&avatar=" + Uri.encode(avatar) + "&nickname="
                + Uri.encode(nickName1) + "&package_name=" + getActivity().getPackageName() + "&custom_id=" + customId + "&custom_nickname= "
                + Uri.encode(nickName) + "&custom_avatar=" + Uri.encode(url) + "&app_name=" + Uri.encode(appName) + "&app_version=" + PackageUtil.getInstance().getVersionName() + "&custom_img=0";
    }


    /**
     * The chosen client type is shared with the ShareInfo singleton as content. The dialog is not
     * dismissed here.
     */
    private void goToShare() {
        DialogHelper.showShareDialog(getActivity(), new DialogHelper.OnDialogClickListener<ClientTye>() {
            @Override
            public void onItemClick(ClientTye item, Layer dialog) {
                ShareHelper.share(mContext, item, ShareInfo.getInstance(), true);
            }
        });
    }

    /**
     * Sends the logout request. Only onSuccess is overridden, so a failed request leaves the
     * screen as it was here.
     */
    private void showLogoutDialog() {
        SQMCommonApiServiceHelper.getInstance()
                .logout()
                .as(RxLife.as(this))
                .subscribeWith(new RxObserver<UserInfo>(mContext) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        // The server's UserInfo is saved first and then read back, so the redraw
                        // uses exactly what the helper now holds.
                        SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, false);
                        getUserInfo(SQMUserInfoHelper.getInstance().getUserInfo());
                        Toast.makeText(getContext(), "退出账号成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Public route to the same account-close request as the close-account row, behind a different
     * confirmation dialog.
     */
    public void handleCancelAccount() {
        DialogHelper.showLogOutDialog(mContext, new DialogHelper.OnDialogClickListener<Void>() {
            @Override
            public void onConfirm(Void data, Layer dialog) {
                logoutUser();
            }
        });
    }

    /**
     * Same save-and-redraw flow as showLogoutDialog, but it calls the account-close endpoint and
     * shows its own toast.
     */
    private void logoutUser() {
        SQMCommonApiServiceHelper.getInstance()
                .logoutUser()
                .as(RxLife.as(this))
                .subscribeWith(new RxObserver<UserInfo>(mContext) {
                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, false);
                        getUserInfo(SQMUserInfoHelper.getInstance().getUserInfo());
                        Toast.makeText(getContext(), "注销账号成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 音频结果处理(我的作品列表)
     */
    private void recorderDeal() {
        // RxPermissions emits a single true only when both storage permissions are granted;
        // denying either one gives the toast instead.
        mRxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PageUtils.openGroupActivity(this, PortfolioActivity.class);
                    } else {
                        ToastUtils.showShort("获取权限失败,请前往权限设置界面开启权限");
                    }
                });
    }

    /**
     * 撤回同意
     */
    private void recall() {
        // First step of a two-dialog withdrawal of consent. Confirming opens the second dialog
        // through show(), and cancel stops the flow.
        com.thl.thl_advertlibrary.dialog.DialogManager.showXm(mContext,
                "撤回同意",
                "若您撤回对内容中心隐私政策的同意，我们将会停止收集您的个人信息，并按照适用法律法规的期限内删除该应用所收集的个人信息，若您撤回同意，则视为您不同意我们继续向您提供基于收集数据的基础服务，是否撤回同意？",
                new com.thl.thl_advertlibrary.dialog.DialogManager.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        show();
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * Second confirmation. Only its confirm starts the data clear.
     */
    private void show() {
        com.thl.thl_advertlibrary.dialog.DialogManager.showXmTrue(mContext, "无法继续使用应用", "由于您不同意我们继续向您提供基于收集数据的基础服务，您将无法使用内容中心，是否确认撤回对内容中心隐私政策的同意？",
                new com.thl.thl_advertlibrary.dialog.DialogManager.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        initiateClearUserData();
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    /**
     * Timeline: the progress dialog shows for 1000 ms, then it is dismissed and a toast appears,
     * then message 101 fires another 1000 ms later. The wipe therefore starts about 2 s after the
     * call, after the user has seen the toast.
     */
    private void initiateClearUserData() {
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setMessage("清除中，请稍后。。。");
        dialog.show();
        handler.postDelayed(() -> {
            dialog.dismiss();
            ToastUtils.showShort("已清除用户数据，正在退出APP~~");
            handler.sendEmptyMessageDelayed(101, 1000);
        }, 1000);
    }


    // 101: 清除应用的全部用户数据
    private Handler handler = new Handler(message -> {
        // Only message 101 triggers the wipe. Returning true marks every message handled,
        // including any other what value.
        if (message.what == 101) {
            ActivityManager am = (ActivityManager) mContext
                    .getSystemService(Context.ACTIVITY_SERVICE);
            // clearApplicationUserData erases this app's data and stops its process, so nothing
            // after this point can be relied on to run.
            am.clearApplicationUserData();
        }
        return true;
    });

}
