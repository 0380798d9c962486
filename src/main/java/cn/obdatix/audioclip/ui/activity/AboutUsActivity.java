/*
 * About screen. It fills in the app name and version from the installed package, an optional
 * record number from AdvertConfig.freeTimeModel, and a line with two clickable titles that open
 * web pages in Fhad_WebPageActivity. A customer service line is shown from cached
 * CustomerServiceInfo at once and then refreshed by a request bound through RxLife to this
 * activity. The binding is made in initView, so initData and initListener, which BaseActivity
 * calls afterwards, can use it.
 */
package cn.obdatix.audioclip.ui.activity;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.databinding.ActivityAboutUsBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.response.CustomerServiceInfo;
import com.rxjava.rxlife.RxLife;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.utils.MLogger;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.config.AdvertConfig;

/**
 * 关于我们：应用名、版本、备案号、用户协议/隐私政策链接和一条客服联系方式。
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Each page address is used twice: once by its clickable span in initData and once by its row
     * in initListener.
     */
    private static final String USER_AGREEMENT_URL = "http://www.company.example/a444e50c-73c6-4b7c-b089-2f2491dd54b9.html";
    private static final String PRIVACY_POLICY_URL = "http://www.company.example/13a4f60a-c099-41d9-bd18-2ecd2504ecbc.html";

    /**
     * Null until initView runs; every later hook reads views through it.
     */
    private ActivityAboutUsBinding mBinding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout is already set by BaseActivity; the binding is made on its root.
        ViewGroup content = findViewById(android.R.id.content);
        // The first child of the content frame is the inflated activity_about_us root; binding
        // fails if that root lacks the views the binding expects.
        mBinding = ActivityAboutUsBinding.bind(content.getChildAt(0));
    }

    @Override
    protected void initData() {
        // Both values come from the installed app's package info, not from the layout.
        mBinding.tvName.setText(AppUtils.getAppName());
        mBinding.tvVersion.setText(AppUtils.getAppVersionName());

        // The record line is replaced only when the config model carries a non-empty code;
        // otherwise the layout's own text stays.
        if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_BeianCode() != null
                && !AdvertConfig.freeTimeModel.getF_BeianCode().equals("")) {
            // The fixed prefix is followed directly by the configured code.
            mBinding.beian.setText("ICP备案号：" + AdvertConfig.freeTimeModel.getF_BeianCode());
        }

        // Only the two bracketed titles are clickable, "及" stays plain.
        SpanUtils.with(mBinding.tvAgreement)
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // mContext is this activity, so the web page opens on top of the about
                        // screen.
                        Fhad_WebPageActivity.openActivity(mContext, USER_AGREEMENT_URL, "用户协议");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // super is not called, so the span gets neither link color nor underline
                        // and the title looks like the text around it.
                        ds.setLinearText(false);
                    }
                })
                .append("及")
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Fhad_WebPageActivity.openActivity(mContext, PRIVACY_POLICY_URL, "隐私政策");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setLinearText(false);
                    }
                })
                .create();

        // The cached info is shown at once; a successful request replaces it, a failed one leaves
        // it as it is.
        setCustomerServerInfo(CustomerServiceInfo.getInstance());
        // create() above has already put the built text into tvAgreement; this request ends with
        // the activity's lifecycle through RxLife.as(this).
        SQMCommonApiServiceHelper.getInstance().getCustomerServiceInfo()
                .as(RxLife.as(this))
                .subscribe(new RxObserver<CustomerServiceInfo>(mContext, false) {
                    @Override
                    public void onSuccess(CustomerServiceInfo customerServiceInfo) {
                        // A successful response replaces the cached line through the same
                        // selection rules.
                        setCustomerServerInfo(customerServiceInfo);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // A failure is only logged with its code and message, so the cached
                        // contact line stays visible.
                        MLogger.t(TAG).e("errorCode:%s, errorMessage:%s", errorCode, errorMessage);
                    }
                });
    }

    @Override
    protected void initListener() {
        // Closes only this screen, returning to whatever started it.
        mBinding.ibnNavigationBack.setOnClickListener(v -> finish());
        // These rows open the same two pages as the spans in initData.
        mBinding.userAgreementAbout.setOnClickListener(v ->
                Fhad_WebPageActivity.openActivity(mContext, USER_AGREEMENT_URL, "用户协议"));
        mBinding.userPrivacyAbout.setOnClickListener(v ->
                Fhad_WebPageActivity.openActivity(mContext, PRIVACY_POLICY_URL, "隐私政策"));
    }

    /**
     * Email first, then QQ, then mobile: only the first non-empty one is shown. Nothing to show
     * hides the line.
     */
    private void setCustomerServerInfo(CustomerServiceInfo customerServiceInfo) {
        // A null info hides the line; for example, an empty email with QQ "12345" shows "QQ:
        // 12345" and ignores any mobile number.
        if (ObjectUtils.isNotEmpty(customerServiceInfo)) {
            if (ObjectUtils.isNotEmpty(customerServiceInfo.getEmail())) {
                mBinding.tvCustomerServer.setText("Email: " + customerServiceInfo.getEmail());
                mBinding.tvCustomerServer.setVisibility(View.VISIBLE);
            } else if (ObjectUtils.isNotEmpty(customerServiceInfo.getQq())) {
                mBinding.tvCustomerServer.setText("QQ: " + customerServiceInfo.getQq());
                mBinding.tvCustomerServer.setVisibility(View.VISIBLE);
            } else if (ObjectUtils.isNotEmpty(customerServiceInfo.getMobile())) {
                mBinding.tvCustomerServer.setText("Mobile: " + customerServiceInfo.getMobile());
                mBinding.tvCustomerServer.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvCustomerServer.setVisibility(View.GONE);
            }
        } else {
            mBinding.tvCustomerServer.setVisibility(View.GONE);
        }
    }
}
