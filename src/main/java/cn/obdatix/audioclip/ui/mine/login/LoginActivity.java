/*
 * Login screen that lets the user sign in through WeChat or QQ authorization, or through a phone
 * entry that a long press on a label reveals, but only once the agreement checkbox is ticked. Each
 * route builds a LoginReq and ends in goLoginService. That method skips the request if the
 * activity is finishing, sends it through SQMCommonApiServiceHelper, saves the returned UserInfo,
 * posts it on EventBus and closes the screen. The WeChat and QQ callbacks first apply the
 * third-party profile to SQMUserInfoHelper and move to the main thread before calling
 * goLoginService. initData also builds the agreement line with two underlined, clickable spans
 * that open web pages.
 */
package cn.obdatix.audioclip.ui.mine.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.utils.MLogger;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.request.LoginReq;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.thl.tencentutils.QQUserInfo;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.utils.UserAgreementHelper;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WXUserInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tag for MLogger; getClass() makes it the runtime class name, so a subclass would log under
     * its own name.
     */
    protected final String TAG = getClass().getSimpleName();
    /**
     * The view fields below are assigned by LoginActivity_ViewBinding and set back to null when it
     * is unbound.
     */
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.rl_login_qq)
    RelativeLayout rlQQ;
    @BindView(R.id.rl_login_weChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.login_check_btn)
    CheckBox checkBox;
    @BindView(R.id.login_privacy)
    TextView userPrivacy;

    @BindView(R.id.tv_phone_login_show)
    TextView tv_phone_show;
    @BindView(R.id.tv_phone_login)
    TextView tv_phone;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        //改变字体颜色
        explanatoryTextInit();
    }

    @Override
    protected void initListener() {
        tvSkip.setOnClickListener(this);
        rlQQ.setOnClickListener(this);
        rlWeChat.setOnClickListener(this);
        tv_phone.setOnClickListener(this);
        // Long-pressing the phone label makes the phone login entry visible; returning false
        // leaves the long click unconsumed.
        tv_phone_show.setOnLongClickListener(view -> {
            tv_phone.setVisibility(View.VISIBLE);
            return false;
        });
    }


    /**
     * 说明文字初始化
     */
    private void explanatoryTextInit() {
        // The span offsets depend on this exact text: indices 0 to 5 are 《用户协议》 (end 6 exclusive),
        // index 6 is 与, and 7 to 12 are 《隐私政策》 (end 13, the full length). Editing the text means
        // updating every setSpan range below.
        SpannableString spannableString_notice = new SpannableString("《用户协议》与《隐私政策》");
        spannableString_notice.setSpan(new UnderlineSpan(), 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString_notice.setSpan(new UnderlineSpan(), 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickable_useAgreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Fhad_WebPageActivity.openActivity(mContext, "http://www.company.example/a444e50c-73c6-4b7c-b089-2f2491dd54b9.html", "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link color and underline; this then replaces only the
                // color with colorPrimary, so the underline stays.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        ClickableSpan clickable_privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Fhad_WebPageActivity.openActivity(mContext, "http://www.company.example/13a4f60a-c099-41d9-bd18-2ecd2504ecbc.html", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        // The ClickableSpan and UnderlineSpan cover the same ranges, so each bracketed title is
        // both tappable and underlined.
        spannableString_notice.setSpan(clickable_useAgreement, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString_notice.setSpan(clickable_privacyPolicy, 7, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userPrivacy.setText(spannableString_notice);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.onClick, so
        // the links would render but do nothing.
        userPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onClick(View view) {
        // Each login route runs only when the agreement checkbox is checked. It records acceptance
        // through UserAgreementHelper before starting the login; when the box is unchecked it only
        // shows a toast.
        switch (view.getId()) {
            case R.id.rl_login_qq:
                if (checkBox.isChecked()) {
                    UserAgreementHelper.setAcceptedUserAgreementState(this, true);
                    goQQLogin();
                } else {
                    ToastUtils.showShort("请您勾选同意此协议后，进行登录操作~");
                }
                break;
            case R.id.rl_login_weChat:
                if (checkBox.isChecked()) {
                    UserAgreementHelper.setAcceptedUserAgreementState(this, true);
                    goWxLogin();
                } else {
                    ToastUtils.showShort("请您勾选同意此协议后，进行登录操作~");
                }
                break;

            case R.id.tv_phone_login:
                if (checkBox.isChecked()) {
                    UserAgreementHelper.setAcceptedUserAgreementState(this, true);
                    // The phone request is built from the literal number passed here plus whatever
                    // user info is already stored; see createFromPhoneUserInfo.
                    LoginReq loginReq = createFromPhoneUserInfo("13000000000");
                    goLoginService(loginReq);
                } else {
                    ToastUtils.showShort("请您勾选同意此协议后，进行登录操作~");
                }
                break;

            case R.id.tv_skip:
                // Skip closes the screen without logging in or recording acceptance.
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 微信登录
     */
    private void goWxLogin() {
        //微信登录授权
        WechatHelper.toWechatlogin(getSupportFragmentManager(), new WXchatListener() {
            @Override
            public void onFailed(Exception e) {
                // A toast appears only for failures whose message contains the install-client
                // text; every failure is logged.
                if (e.getLocalizedMessage().contains("安装微信客户端")) {
                    ToastUtils.showShort(e.getLocalizedMessage());
                }
                MLogger.t(TAG).d("微信授权失败，error:" + e.getLocalizedMessage());
            }

            @Override
            public void onLoginSuccess(WXUserInfo wxUserInfo) {
                MLogger.t(TAG).d("微信授权成功，wxUserInfo:" + GsonUtils.toJson(wxUserInfo));
                // The WeChat profile is applied to SQMUserInfoHelper before the server login is
                // attempted, so this happens even if that request later fails.
                SQMUserInfoHelper.getInstance().updateUserInfoFromWeChatLogin(wxUserInfo);
                LoginReq loginReq = LoginReq.createFromWXUserInfo(wxUserInfo);
                // The callback thread is not assumed. goLoginService runs directly when already on
                // the main thread and is otherwise posted with runOnUiThread, so the lifecycle
                // check and the subscription happen on the UI thread.
                if (ThreadUtils.isMainThread()) {
                    goLoginService(loginReq);
                } else {
                    runOnUiThread(() -> goLoginService(loginReq));
                }
            }
        });
    }

    /**
     * QQ登录
     */
    private void goQQLogin() {
        TencentHelper.toTencentlogin(this, new TencentListener() {
            @Override
            public void onFailed(Exception e) {
                // QQ failures are only logged, with no toast shown.
                MLogger.t(TAG).e("QQ授权失败，error:" + e.getLocalizedMessage());
            }

            //授权成功后，将qqtoken和qq登陆用户信息保存到本地和网络保存
            @Override
            public void onLoginSuccess(QQUserInfo qqUserInfo, String qqToken) {
                MLogger.t(TAG).d("QQ授权成功，qqUserInfo:" + GsonUtils.toJson(qqUserInfo));
                SQMUserInfoHelper.getInstance().updateUserInfoFromQQLogin(qqUserInfo);
                // The request carries the QQ token along with the profile; the main-thread handoff
                // below mirrors the WeChat path.
                LoginReq loginReq = LoginReq.createFromQQUserInfo(qqUserInfo, qqToken);
                if (ThreadUtils.isMainThread()) {
                    goLoginService(loginReq);
                } else {
                    runOnUiThread(() -> goLoginService(loginReq));
                }
            }
        });
    }

    /**
     * 会员登录
     */
    private void goLoginService(LoginReq loginReq) {
        if (isFinishing() || isDestroyed()) { //页面已销毁 不再请求网络登录
            MLogger.t(TAG).e("登录页面已销毁，不再登录。。。");
            return;
        }

        // RxLife.as(this) ties the subscription to this activity's lifecycle. Only onSuccess is
        // overridden, so errors are left to RxObserver's own handling.
        SQMCommonApiServiceHelper.getInstance().login(loginReq)
                .as((RxLife.as(this)))
                .subscribe(new RxObserver<UserInfo>(mContext, true) {

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, true);
                        // Subscribers receive what getUserInfo returns after saveUserInfo, not the
                        // raw response object.
                        EventBus.getDefault().post(SQMUserInfoHelper.getInstance().getUserInfo());
                        finish();
                    }
                });

    }

    /**
     * Builds a phone login request. Id, avatar and nickname come from the stored UserInfo, or from
     * a fresh UserInfo when none is stored. The mobile is the argument, openid is empty and
     * userType is 1. Example: with no stored user, the request carries a new UserInfo's default
     * id, avatar and nickname plus the given phone.
     */
    public static LoginReq createFromPhoneUserInfo(String phone) {
        UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        LoginReq loginReq = new LoginReq();
        loginReq.setUserId(userInfo.getId());
        loginReq.setAvatar(userInfo.getAvatar());
        loginReq.setNickname(userInfo.getNickname());
        loginReq.setMobile(phone);
        loginReq.setOpenid("");
        loginReq.setUserType(1); //手机号登录
        return loginReq;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
