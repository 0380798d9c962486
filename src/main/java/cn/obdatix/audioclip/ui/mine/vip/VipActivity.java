/*
 * Runs the membership purchase screen. It loads the purchasable goods from the server, lets the
 * user pick one of up to two price tiles and a payment channel, then creates an order and passes
 * it to the WeChat or Alipay helper. Config in AdvertConfig.freeTimeModel decides whether the
 * consent checkbox is shown and enforced, and which payment option is visible. The user record is
 * reloaded in onResume, and the confirm button reads that cached copy. A successful payment marks
 * the stored user as VIP, saves it, calls appStart and closes the screen.
 */
package cn.obdatix.audioclip.ui.mine.vip;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.ui.mine.login.LoginActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.utils.MLogger;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.request.CreateOrderReq;
import com.minotia.emptyproject.bean.response.Goods;
import com.minotia.emptyproject.bean.response.OrderInfo;
import com.minotia.emptyproject.bean.response.SQMUserInfoHelper;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.thl.alipay.AlipayHelper;
import com.thl.alipay.OnAliPayListener;
import com.thl.helper.PayClient;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WxPayInfo;

import java.text.DecimalFormat;
import java.util.List;

public class VipActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton ibn_back;
    private TextView tv_title, tv_remind, tv_dis, tv_dis1, tv_org, tv_org1;
    private ImageView iv_dis, iv_dis1, iv_weChat, iv_aliPay;
    private RelativeLayout rl_dis, rl_dis1;
    private LinearLayout lt_weChat, lt_aliPay;
    private Button btn_pay;
    /**
     * Refreshed by showRemind on every onResume; the confirm button and checkLoginStatus read this
     * copy rather than fetching it again.
     */
    private UserInfo userInfo;
    /**
     * Null until getGoods succeeds. Index 0 feeds the first price tile and index 1 feeds the
     * second.
     */
    private List<Goods> goodsList;
    /**
     * The item that will be ordered. initGoods sets it to the first entry after loading, and
     * createOrderInfo does nothing while it is null.
     */
    private Goods goods;
    /**
     * Kept in step with aliPay by the channel click handlers. aliPay picks the order endpoint, and
     * curPayClient is sent inside the request.
     */
    private PayClient curPayClient;
    private boolean aliPay;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back button and title are looked up inside the lyt_vip container; every other view
        // is searched from the whole window.
        View view = findViewById(R.id.lyt_vip);
        ibn_back = view.findViewById(R.id.ibn_navigation_back);

        tv_title = view.findViewById(R.id.tv_navigation_name);
        tv_remind = findViewById(R.id.tv_vip_remind);
        rl_dis = findViewById(R.id.rl_vip_dis);
        tv_dis = findViewById(R.id.tv_vip_dis);
        tv_org = findViewById(R.id.tv_vip_org);
        iv_dis = findViewById(R.id.iv_vip_dis);
        rl_dis1 = findViewById(R.id.rl_vip_dis1);
        tv_dis1 = findViewById(R.id.tv_vip_dis1);
        tv_org1 = findViewById(R.id.tv_vip_org1);
        iv_dis1 = findViewById(R.id.iv_vip_dis1);
        lt_weChat = findViewById(R.id.lt_vip_weChat);
        iv_weChat = findViewById(R.id.iv_vip_weChat);
        lt_aliPay = findViewById(R.id.lt_vip_aliPay);
        iv_aliPay = findViewById(R.id.iv_vip_aliPay);
        btn_pay = findViewById(R.id.btn_vip_confirm);
    }

    @Override
    protected void initData() {
        tv_title.setText("会员中心");
        // WeChat is the starting channel, which matches aliPay's default of false.
        curPayClient = PayClient.WeChat;
        // The request is asynchronous, so the price texts and the pay button state are filled in
        // later by initGoods.
        getGoods();
        setImmersionBar();

        // Found here rather than in initView, so both stay null until initData has run.
        checkBox = findViewById(R.id.login_check_btn);
        userPrivacy = findViewById(R.id.login_privacy);
        // A value of "0" hides the consent checkbox; createOrderInfo repeats the same test to skip
        // the consent check.
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_PayConfirm() != null && AdvertConfig.freeTimeModel.getF_PayConfirm().equals("0")) {
            checkBox.setVisibility(View.GONE);
        }

        // "1" shows only the WeChat option and "2" only the Alipay option. Any other value, or
        // missing config, leaves the layout's visibility untouched, and the selected channel is
        // not changed here.
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_PayChannel() != null) {
            if (AdvertConfig.freeTimeModel.getF_PayChannel().equals("1")) {
                lt_weChat.setVisibility(View.VISIBLE);
                lt_aliPay.setVisibility(View.GONE);
            } else if (AdvertConfig.freeTimeModel.getF_PayChannel().equals("2")) {
                lt_weChat.setVisibility(View.GONE);
                lt_aliPay.setVisibility(View.VISIBLE);
            }
        }

        explanatoryTextInit();
    }

    TextView userPrivacy;
    CheckBox checkBox;

    private void explanatoryTextInit() {
        SpannableString spStr = new SpannableString("我已阅读并同意《会员服务协议》与《隐私政策》");

        // Offsets are char indexes into the literal, with the end excluded: 8..14 covers chars 8
        // to 13, the six characters between the title marks at 7 and 14. If the text changes, all
        // four ranges must move with it.
        spStr.setSpan(new UnderlineSpan(), 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//下划线
        spStr.setSpan(new UnderlineSpan(), 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


        // Each clickable span opens an in-app web page with the given title. updateDrawState
        // recolours the link with the primary colour after the default link styling is applied.
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //开启根据URL加载网页
                Fhad_WebPageActivity.openActivity(mContext, "http://www.vendor-site.example/7337df33-4e8d-4a3b-9afc-e2ac6875c3f5.html", "会员服务协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 8, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //开启根据URL加载网页
                Fhad_WebPageActivity.openActivity(mContext, "http://www.vendor-site.example/13a4f60a-c099-41d9-bd18-2ecd2504ecbc.html", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
            }
        }, 16, 22, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The movement method set right after this is what lets taps reach the ClickableSpans;
        // without it the links would render but not react.
        userPrivacy.setText(spStr);

//给TextView添加点击事件
        userPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected void initListener() {
        ibn_back.setOnClickListener(this);
        rl_dis.setOnClickListener(this);
        rl_dis1.setOnClickListener(this);
        lt_weChat.setOnClickListener(this);
        lt_aliPay.setOnClickListener(this);
        btn_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibn_navigation_back:
                finish();
                break;
            case R.id.rl_vip_dis:
                // Tile taps are ignored until goods are loaded. The size checks guard the index,
                // since a one-item list hides the second tile.
                if (goodsList != null && goodsList.size() > 0) {
                    goods = goodsList.get(0);
                    // btn_checked and vip_price_bg1 mark the selected tile; the other tile gets
                    // the unchecked icon and plain background.
                    iv_dis.setBackgroundResource(R.mipmap.btn_checked);
                    iv_dis1.setBackgroundResource(R.mipmap.btn_uncheck);
                    rl_dis.setBackgroundResource(R.drawable.vip_price_bg1);
                    rl_dis1.setBackgroundResource(R.drawable.vip_price_bg);
                }
                break;
            case R.id.rl_vip_dis1:
                if (goodsList != null && goodsList.size() > 1) {
                    goods = goodsList.get(1);
                    iv_dis.setBackgroundResource(R.mipmap.btn_uncheck);
                    iv_dis1.setBackgroundResource(R.mipmap.btn_checked);
                    rl_dis.setBackgroundResource(R.drawable.vip_price_bg);
                    rl_dis1.setBackgroundResource(R.drawable.vip_price_bg1);
                }
                break;
            case R.id.lt_vip_weChat:
                // aliPay and curPayClient are always changed together so that the endpoint and the
                // request's channel agree.
                aliPay = false;
                curPayClient = PayClient.WeChat;
                iv_weChat.setBackgroundResource(R.mipmap.icon_selected);
                iv_aliPay.setBackgroundResource(R.mipmap.icon_unselected);
                break;
            case R.id.lt_vip_aliPay:
                aliPay = true;
                curPayClient = PayClient.AliPay;
                iv_weChat.setBackgroundResource(R.mipmap.icon_unselected);
                iv_aliPay.setBackgroundResource(R.mipmap.icon_selected);
                break;
            case R.id.btn_vip_confirm:
                // userInfo comes from the last onResume. A logged-out user is sent to login, and
                // returning here reloads the record before the next tap.
                if (userInfo.isLogin()) {
                    createOrderInfo();
                } else {
                    readyGo(LoginActivity.class);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on resume picks up a login or VIP change made on another screen.
        showRemind();
    }

    private void showRemind() {
        userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
        // The audit flag shows the member text even when the user is not logged in.
        if ((userInfo.isLogin() && userInfo.isVip()) || UserInfo.getAudit()) {
            tv_remind.setText("已开通会员");
        } else {
            tv_remind.setText("暂未开通会员");
        }
    }

    @Override
    protected void setImmersionBar() {
        // Turns off the dark-content flags and passes no drawable for both the status bar and the
        // navigation bar.
        UltimateBar.Companion.with(mContext)
                .statusDark(false)
                .statusDrawable2(null)
                .applyNavigation(false)
                .navigationDark(false)
                .navigationDrawable2(null)
                .create()
                .immersionBar();
    }

    private void getGoods() {
        SQMCommonApiServiceHelper.getInstance()
                .getAllGoods()
                .as(RxLife.as(this))
                .subscribe(new RxObserver<List<Goods>>(this, false) {
                    @Override
                    public void onSuccess(List<Goods> o) {
                        // Only success replaces the list; without a success goodsList stays null
                        // and the pay button keeps its layout state.
                        goodsList = o;
                        initGoods();
                    }
                });
    }

    private void initGoods() {
        if (ObjectUtils.isNotEmpty(goodsList)) {
            goods = goodsList.get(0);
            // "#0.00" always gives two decimals and at least one integer digit, so 9.9 becomes
            // "9.90" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            btn_pay.setEnabled(true);
            if (goodsList.size() > 1) {
                // The second tile is shown only when a second item exists, matching the index
                // guard in onClick.
                rl_dis1.setVisibility(View.VISIBLE);
                tv_dis1.setText(df.format(goodsList.get(1).getDisPrice()) + "");
                tv_org1.setText("原价：" + df.format(goodsList.get(1).getOrgPrice()));
            } else {
                rl_dis1.setVisibility(View.GONE);
            }

            tv_dis.setText(df.format(goodsList.get(0).getDisPrice()) + "");
            tv_org.setText("原价：" + df.format(goodsList.get(0).getOrgPrice()));
        } else {
            // An empty or null list disables paying, because there is no goods to order.
            btn_pay.setEnabled(false);
        }
    }

    private void createOrderInfo() {
        // Returns silently when nothing is selected, for example before the goods list has loaded.
        if (goods == null) return;
        // Consent is enforced only when config exists and the flag is not "0", the same condition
        // under which initData leaves the checkbox visible.
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_PayConfirm() != null && !AdvertConfig.freeTimeModel.getF_PayConfirm().equals("0") && !checkBox.isChecked()) {
            ToastUtils.showShort("请先阅读并同意会员服务协议！");
            return;
        }
        // Disabled while the order request is in flight so repeated taps cannot create duplicate
        // orders; the onComplete handlers below re-enable it.
        btn_pay.setEnabled(false);
        if (aliPay) {
            // On the Alipay path the server returns an order string, which is handed unchanged to
            // startAliPay.
            SQMCommonApiServiceHelper.getInstance()
                    .createAliPayOrderInfo(new CreateOrderReq(goods.getId(), curPayClient))
                    .as(RxLife.as(this))
                    .subscribe(new RxObserver<String>(this, true) {
                        @Override
                        public void onSuccess(String data) {
                            new AlipayHelper(VipActivity.this, new OnAliPayListener() {
                                @Override
                                public void paySuccess() {
                                    MLogger.t(TAG).d("支付宝支付成功~~~~~~~~~data:" + data);
                                    ToastUtils.showShort("支付成功！");
                                    // This local shadows the field. It reads the stored record,
                                    // sets VIP, saves it with that record's own login flag, then
                                    // calls appStart.
                                    UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
                                    userInfo.setIsVip(true);
                                    SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, userInfo.isLogin());
                                    SQMCommonApiServiceHelper.getInstance().appStart();
                                    // checkLoginStatus reads the field loaded in onResume, not the
                                    // local record updated above.
                                    checkLoginStatus();
                                }

                                @Override
                                public void payFailure(Exception e) {
                                    // A failed Alipay payment is only logged; the screen stays
                                    // open and the user's record is not changed.
                                    MLogger.t(TAG).d("支付宝支付失败~~~~~~~~~");
                                }
                            }).startAliPay(data);
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            // Runs when the order request finishes, which is separate from the
                            // outcome of the payment itself.
                            btn_pay.setEnabled(true);
                        }
                    });
        } else {
            // On the WeChat path the server's OrderInfo is converted to WxPayInfo, and
            // WechatHelper is given this activity's fragment manager.
            SQMCommonApiServiceHelper.getInstance()
                    .createWxOrderInfo(new CreateOrderReq(goods.getId(), curPayClient))
                    .as(RxLife.as(this))
                    .subscribe(new RxObserver<OrderInfo>(this, true) {
                        @Override
                        public void onSuccess(OrderInfo data) {
                            WxPayInfo wxPayInfo = data.convert2WxPayInfo();
                            WechatHelper.toWechatPay(getSupportFragmentManager(), wxPayInfo, new WXchatListener() {
                                @Override
                                public void onFailed(Exception e) {
                                    // A failed WeChat payment is only logged and the screen stays
                                    // open, the same as on the Alipay path.
                                    MLogger.t(TAG).d("微信支付失败~~~~~~~~~" + e.getLocalizedMessage());
                                }

                                @Override
                                public void onSuccess(String result) {
                                    // This success branch repeats the Alipay success steps so that
                                    // both channels update the stored user the same way.
                                    MLogger.t(TAG).d("微信支付成功~~~~~~~~~result：" + result);
                                    ToastUtils.showShort("支付成功！");
                                    UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
                                    userInfo.setIsVip(true);
                                    SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, userInfo.isLogin());
                                    SQMCommonApiServiceHelper.getInstance().appStart();
                                    checkLoginStatus();
                                }
                            });
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            btn_pay.setEnabled(true);
                        }
                    });
        }


    }

    private void checkLoginStatus() {
        // A logged-out user is sent to the login screen, and this screen finishes in either case.
        if (!userInfo.isLogin()) {
            readyGo(LoginActivity.class);
        }
        finish();
    }
}
