/*
 * Login screen that offers Wechat or QQ authorization, or skipping, and shows a tappable line
 * linking to the user agreement and privacy policy. A successful authorization updates the shared
 * SQMUserInfoHelper, builds a LoginReq and passes it to goLoginService on the main thread.
 * goLoginService calls the login API, saves the returned UserInfo, posts it on EventBus under
 * "user_login_succeed" and then closes the hosting group activity. Skipping either starts
 * MainActivity or only closes this screen, depending on whether AppManager already holds a
 * MainActivity. Authorization failures are only logged, and the user stays on this screen.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.MLogger;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.common.web.WebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.request.LoginReq;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.mvp.ui.activity.MainActivity;
import com.thl.tencentutils.QQUserInfo;
import com.thl.tencentutils.TencentHelper;
import com.thl.tencentutils.TencentListener;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WXUserInfo;
import com.wlh.audio.R;

import org.simple.eventbus.EventBus;

/**
 * 登录页面
 */
public class LoginFragment extends MBaseFragment {


    /**
     * Filled by LoginFragment_ViewBinding before initWidgets runs, and receives the two clickable
     * spans built there.
     */
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {

    }

    @Override
    protected void initWidgets(View view) {
        // SpanUtils applies each setClickSpan only to the piece appended just before it, so the
        // connecting "及" between the two titles stays plain text; create() writes the finished
        // text into tvAgreement.
        SpanUtils.with(tvAgreement)
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Opens the user agreement page in WebViewActivity, titled with the same
                        // wording as the tapped span.
                        WebViewActivity.start(activity, "用户协议", "http://www.vendor.example/a444e50c-73c6-4b7c-b089-2f2491dd54b9.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Replaces ClickableSpan's default drawing without calling super, so the
                        // span gets neither the underline nor the link colour and keeps the
                        // surrounding text style.
                        ds.setUnderlineText(false);
                    }
                }).append("及")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Same as the agreement span, but opens the privacy policy page.
                        WebViewActivity.start(activity, "隐私政策", "http://www.vendor.example/13a4f60a-c099-41d9-bd18-2ecd2504ecbc.html");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Same drawing rule as the first span: no underline and no link colour.
                        ds.setUnderlineText(false);
                    }
                })
                .create();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    /**
     * LoginFragment_ViewBinding gives each of these three views a debouncing listener that
     * forwards the tap here, so rapid repeat taps do not start two flows.
     */
    @OnClick({R.id.ll_qq, R.id.ll_wechat, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat://微信登录
                // Authorization runs through the child fragment manager; its callbacks may arrive
                // on a background thread, which the thread check below handles.
                WechatHelper.toWechatlogin(getChildFragmentManager(), new WXchatListener() {
                    @Override
                    public void onLoginSuccess(@NonNull WXUserInfo wxUserInfo) {
                        MLogger.t(TAG).d("微信授权成功，wxUserInfo:" + GsonUtils.toJson(wxUserInfo));
                        // The local profile is updated from the Wechat data before the server
                        // call, so the helper holds it even if the server login below never
                        // succeeds.
                        SQMUserInfoHelper.getInstance().updateUserInfoFromWeChatLogin(wxUserInfo);
                        LoginReq loginReq = LoginReq.createFromWXUserInfo(wxUserInfo);
                        // goLoginService touches the activity and subscribes with an
                        // activity-bound observer, so it must run on the main thread; off it, the
                        // call is posted with no delay.
                        if (ThreadUtils.isMainThread()) {
                            goLoginService(loginReq);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goLoginService(loginReq);
                                }
                            }, 0);
                        }
                    }

                    @Override
                    public void onFailed(@NonNull Exception error) {
                        // Failure is only logged; nothing is shown and the screen stays open.
                        MLogger.t(TAG).d("微信授权失败，error:" + error.getLocalizedMessage());
                    }
                });
                break;
            case R.id.ll_qq://qq登录
                // Mirrors the Wechat path, but starts from the activity and also passes the access
                // token into the LoginReq.
                TencentHelper.toTencentlogin(activity, new TencentListener() {
                    @Override
                    public void onLoginSuccess(@NonNull QQUserInfo userInfo, @NonNull String accessToken) {
                        MLogger.t(TAG).d("QQ授权成功，qqUserInfo:" + GsonUtils.toJson(userInfo));
                        SQMUserInfoHelper.getInstance().updateUserInfoFromQQLogin(userInfo);
                        LoginReq loginReq = LoginReq.createFromQQUserInfo(userInfo, accessToken);
                        if (ThreadUtils.isMainThread()) {
                            goLoginService(loginReq);
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goLoginService(loginReq);
                                }
                            }, 0);
                        }
                    }

                    @Override
                    public void onFailed(@NonNull Exception error) {
                        MLogger.t(TAG).e("QQ授权失败，error:" + error.getLocalizedMessage());
                    }
                });
                break;
            case R.id.tv_skip:
                // When AppManager has no MainActivity, goMainActivity starts one before finishing;
                // otherwise only the group activity is finished.
                if (AppManager.getAppManager().findActivity(MainActivity.class) == null) {
                    goMainActivity();
                } else {
                    //跳转主页面了，已经回收了。
                    finishGroupActivity();
                }
                break;
        }
    }

    private void goLoginService(LoginReq loginReq) {
        // The authorization callback can arrive after the activity is finishing or destroyed; the
        // request is then skipped and the user info is not saved.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            MLogger.t(TAG).e("登录页面已销毁，不再登录。。。");
            return;
        }
        // RxLife.as(this) ties the subscription to this fragment's lifecycle, so onSuccess does
        // not run after the fragment is gone.
        SQMCommonApiServiceHelper.getInstance().login(loginReq)
                .as(RxLife.as(this))
                .subscribe(new RxObserver<UserInfo>(activity, true) {
                    @Override
                    public void onSuccess(UserInfo data) {
                        // The label comes from loginReq.isQQLogin(): "QQ" when true, otherwise
                        // "微信".
                        MLogger.t(TAG).d("%s,登录成功,更新UserInfo信息， userInfo:%s", loginReq.isQQLogin() ? "QQ" : "微信", GsonUtils.toJson(data));
                        // Saved before the event is posted, so the event carries the stored user
                        // info read back from the helper.
                        SQMUserInfoHelper.getInstance().saveUserInfo(data, true);
                        MLogger.d("=========userInfo:userId:" + data.getId() + " isVip:" + data.isVip()+
                        "  nickName:" +data.getNickname()+" avatar:"+data.getAvatar());
                        //告诉其它也需要登录的页面。
                        EventBus.getDefault().post(SQMUserInfoHelper.getInstance().getUserInfo(), "user_login_succeed");
                        MLogger.t(TAG).d("通知用户登录成功。。。");
                        // Closes the host only after listeners have been notified of the login.
                        finishGroupActivity();
                    }
                });

    }

    /**
     * Starts MainActivity first and then finishes the group activity, so the main screen is
     * already on its way when this screen closes.
     */
    private void goMainActivity() {
        PageUtils.startActivity(this, MainActivity.class);
        finishGroupActivity();
    }
}
