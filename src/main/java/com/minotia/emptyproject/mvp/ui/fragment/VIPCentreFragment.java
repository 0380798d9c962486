/*
 * Shows a VIP purchase screen and runs its payment flow. On load it selects WeChat as the payment
 * method, fetches the goods list, and shows the first item's discounted and original price, its
 * title and a recommend tag. Tapping a payment row switches curPayClient and the check icons.
 * Tapping pay asks the server for an order for selectGoods through the chosen client, then hands
 * the reply to the Alipay or WeChat helper. On payment success the cached user is marked VIP,
 * saved and posted on EventBus, and the screen closes, opening login first when the user is not
 * logged in.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.ClickUtil;
import com.selnovel.common.utils.MLogger;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;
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
import com.thl.wechatutils.WXchatListener;
import com.thl.wechatutils.WechatHelper;
import com.thl.wechatutils.bean.WxPayInfo;
import com.wlh.audio.R;

import java.text.DecimalFormat;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * <p>
 * 会员中心
 * </p>
 */
public class VIPCentreFragment extends MBaseFragment {

    /**
     * View fields filled by VIPCentreFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.item_wechat)
    SuperTextView itemWechat;
    @BindView(R.id.item_alipay)
    SuperTextView itemAlipay;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_tag)
    SuperButton tvTag;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    /**
     * Payment method last chosen through setPayType; createOrderInfo switches on it to pick the
     * order endpoint and SDK.
     */
    private PayClient curPayClient;
    /**
     * Stays null until a non-empty goods list arrives; createOrderInfo returns early while it is
     * null.
     */
    private Goods selectGoods;

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_vip_center, viewGroup, false);
    }

    @Override
    protected void initWidgets(View rootView) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // Set before the goods request so curPayClient is never null when pay is tapped, since a
        // switch on a null enum throws.
        setPayType(PayClient.WeChat);
        // RxLife.as(this) ties the request to this fragment's lifecycle. Only onSuccess is
        // overridden, so a failed request leaves the price area and pay button unchanged.
        SQMCommonApiServiceHelper.getInstance().getAllGoods().as(RxLife.as(this)).subscribe(new RxObserver<List<Goods>>(activity, false) {
            @Override
            public void onSuccess(List<Goods> goodsList) {
                initGoods(goodsList);
            }
        });
    }

    /**
     * Only the first item is shown and bought: for a list [A, B], A becomes selectGoods and B is
     * ignored.
     */
    private void initGoods(List<Goods> goodsList) {
        if (ObjectUtils.isNotEmpty(goodsList)) {
            // An empty or null list disables pay instead, so no order can start without goods.
            btnPay.setEnabled(true);
            Goods goods = goodsList.get(0);
            this.selectGoods = goods;
            // "#0.00" always prints two decimals and at least one integer digit: 9.9 gives "9.90"
            // and 0.5 gives "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("#0.00");
            // Builds one styled text: a bold ¥ at 15dp, the discounted price at 26dp, then the
            // original price at 12dp, coloured and struck through. For disPrice 19.9 and orgPrice
            // 30 it reads "¥19.90原价¥30.00".
            SpanUtils.with(tvPrice)
                    .append("¥").setBold().setFontSize(15, true)
                    .append(String.valueOf(decimalFormat.format(goods.getDisPrice())))
                    .setFontSize(26, true)
                    .append("原价¥" + decimalFormat.format(goods.getOrgPrice()))
                    .setFontSize(12, true)
                    .setSpans(new ForegroundColorSpan(Color.parseColor("#8C795A")))
                    .setStrikethrough().create();
            tvGoodsName.setText(goods.getTitle());
            // The tag view is removed from layout, not just hidden, when the goods are not
            // recommended.
            tvTag.setVisibility(goods.isRecommend()?View.VISIBLE:View.GONE);
        } else {
            btnPay.setEnabled(false);
        }
    }

    /**
     * Marks the chosen row with the checked icon and the other with the unchecked one. Any other
     * PayClient value leaves the icons alone but is still stored.
     */
    private void setPayType(PayClient payClient) {
        switch (payClient) {
            case AliPay:
                itemAlipay.getRightIconIV().setImageResource(R.mipmap.icon_check_circle);
                itemWechat.getRightIconIV().setImageResource(R.mipmap.icon_uncheck_circle);
                break;
            case WeChat:
                itemAlipay.getRightIconIV().setImageResource(R.mipmap.icon_uncheck_circle);
                itemWechat.getRightIconIV().setImageResource(R.mipmap.icon_check_circle);
                break;
        }
        curPayClient = payClient;
    }

    /**
     * Handles the pay button and both payment rows; the binding already debounces clicks, and pay
     * adds isFastClickForPay on top.
     */
    @OnClick({R.id.btn_pay, R.id.item_alipay, R.id.item_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                if (!ClickUtil.isFastClickForPay()) {
                    createOrderInfo();
                }
                break;
            case R.id.item_alipay:
                setPayType(PayClient.AliPay);
                break;
            case R.id.item_wechat:
                setPayType(PayClient.WeChat);
                break;
        }
    }

    /**
     * Requests a server order for selectGoods with the current client, then starts that client's
     * payment with the reply.
     */
    private void createOrderInfo() {
        if (selectGoods == null) {
            return;
        }
        // Disabled so a second order cannot be requested while this one is pending; onComplete of
        // the order request re-enables it.
        btnPay.setEnabled(false);
        switch (curPayClient) {
            case AliPay:
                // Alipay path: the server returns an order string that is passed unchanged to
                // startAliPay.
                SQMCommonApiServiceHelper.getInstance().createAliPayOrderInfo(new CreateOrderReq(selectGoods.getId(), curPayClient)).as(RxLife.as(this)).subscribe(new RxObserver<String>(activity, true) {
                    @Override
                    public void onSuccess(String data) {
                        AlipayHelper aliAyPayHelper = new AlipayHelper(activity, new OnAliPayListener() {
                            @Override
                            public void paySuccess() {
                                MLogger.t(TAG).d("支付宝支付成功~~~~~~~~~data:" + data);
                                ToastUtils.showShort("支付成功！");
                                // Updates the cached user instead of reloading it, saving it with
                                // its current login flag so only the VIP state changes.
                                UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
                                userInfo.setIsVip(true);
                                SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, userInfo.isLogin());
                                // Only subscribers registered for the "open_vip_succeed" tag
                                // receive the updated user.
                                EventBus.getDefault().post(userInfo, "open_vip_succeed");
                                // Only the Alipay success path calls appStart; the WeChat path
                                // skips it.
                                SQMCommonApiServiceHelper.getInstance().appStart();
                                checkLoginStatus();
                            }

                            @Override
                            public void payFailure(Exception e) {
                                // A failure is only logged; the screen stays open and the user can
                                // retry.
                                MLogger.t(TAG).d("支付宝支付失败~~~~~~~~~");
                            }
                        });
                        aliAyPayHelper.startAliPay(data);
                    }


                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs when the order request completes, which may be before the Alipay
                        // payment itself finishes.
                        btnPay.setEnabled(true);
                    }
                });
                break;
            case WeChat:
                // WeChat path: the server's OrderInfo is converted to WxPayInfo and handed to
                // WechatHelper with this fragment's child FragmentManager.
                SQMCommonApiServiceHelper.getInstance().createWxOrderInfo(new CreateOrderReq(selectGoods.getId(), curPayClient)).as(RxLife.as(this)).subscribe(new RxObserver<OrderInfo>(activity, true) {
                    @Override
                    public void onSuccess(OrderInfo orderInfo) {
                        WxPayInfo wxPayInfo = orderInfo.convert2WxPayInfo();

                        WechatHelper.toWechatPay(getChildFragmentManager(), wxPayInfo, new WXchatListener() {
                            @Override
                            public void onSuccess(String result) {
                                MLogger.t(TAG).d("微信支付成功~~~~~~~~~result：" + result);
                                ToastUtils.showShort("支付成功！");
                                UserInfo userInfo = SQMUserInfoHelper.getInstance().getUserInfo();
                                userInfo.setIsVip(true);
                                SQMUserInfoHelper.getInstance().saveUserInfo(userInfo, userInfo.isLogin());
                                EventBus.getDefault().post(userInfo, "open_vip_succeed");
                                // Same success steps as the Alipay path, apart from the appStart
                                // call.
                                checkLoginStatus();
                            }

                            @Override
                            public void onFailed(Exception e) {
                                MLogger.t(TAG).d("微信支付失败~~~~~~~~~" + e.getLocalizedMessage());
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Re-enables pay once the order request completes, whatever the later
                        // WeChat result.
                        btnPay.setEnabled(true);
                    }
                });
                break;
        }

    }

    /**
     * Opens LoginFragment in a new group activity for a logged-out user, then always finishes the
     * current group activity.
     */
    private void checkLoginStatus() {
        if (!SQMUserInfoHelper.getInstance().getUserInfo().isLogin()) {
            PageUtils.openGroupActivity(activity, LoginFragment.class);
        }
        finishGroupActivity();
    }

    /**
     * Left empty, so nothing is injected from the AppComponent.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
