/*
 * Shows the app's about screen: the app name and version from the installed package, an optional
 * filing number from the ad config, two clickable agreement links and one customer-service contact
 * line. The contact line is filled twice. It is filled first from the shared CustomerServiceInfo
 * instance and then again from a network reply, so the held value shows until that reply arrives.
 * The request is bound to this fragment through RxLife, so its callbacks are tied to the
 * fragment's lifecycle.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.MLogger;
import com.selnovel.common.web.WebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.response.CustomerServiceInfo;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.wlh.audio.R;

public class AboutFragment extends MBaseFragment {
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_version)
	TextView tvVersion;
	@BindView(R.id.tv_agreement)
	TextView tvAgreement;
	@BindView(R.id.iv_logo)
	ImageView ivLogo;
	@BindView(R.id.beian)
	TextView beian;
	@BindView(R.id.tv_customer_server)
	TextView tvCustomerServer;

	@Override
	public void setupFragmentComponent(AppComponent appComponent) {

	}

	@Override
	public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_about, container, false);
	}

	@Override
	protected void initWidgets(View view) {
		tvName.setText(AppUtils.getAppName());
		tvVersion.setText(AppUtils.getAppVersionName());

		// The label text is replaced only when the filing code is non-null and non-empty;
		// otherwise the layout's own text stays.
		if (AdvertConfig.freeTimeModel != null && AdvertConfig.freeTimeModel.getF_BeianCode() != null && !AdvertConfig.freeTimeModel.getF_BeianCode().equals("")) {
			beian.setText("ICP备案号：" + AdvertConfig.freeTimeModel.getF_BeianCode());
		}

		// A tap opens an in-app web page through WebViewActivity with the given title and address.
		beian.setOnClickListener(new View.OnClickListener() { //备案
			@Override
			public void onClick(View v) {
				WebViewActivity.start(activity, "用户协议", "http://www.app-docs.example/a444e50c-73c6-4b7c-b089-2f2491dd54b9.html");
			}
		});

		// Builds one spannable on tvAgreement. Each setClickSpan applies to the text appended just
		// before it, so only the two bracketed titles are clickable and the joining character is
		// not.
		SpanUtils.with(tvAgreement)
				.append("《用户协议》")
				.setClickSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						WebViewActivity.start(activity, "用户协议", "http://www.app-docs.example/a444e50c-73c6-4b7c-b089-2f2491dd54b9.html");
					}

					// This does not call super, so ClickableSpan's default link colour and
					// underline are never applied and the titles keep the TextView's normal look.
					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setLinearText(false);
					}
				})
				.append("及")
				.append("《隐私政策》")
				.setClickSpan(new ClickableSpan() {
					@Override
					public void onClick(View widget) {
						WebViewActivity.start(activity, "隐私政策", "http://www.app-docs.example/13a4f60a-c099-41d9-bd18-2ecd2504ecbc.html");
					}

					@Override
					public void updateDrawState(TextPaint ds) {
						ds.setLinearText(false);
					}
				})
				.create();


		// The held instance is shown at once so the line is not blank while the request runs.
		CustomerServiceInfo customerServiceInfo = CustomerServiceInfo.getInstance();
		setCustomerServerInfo(customerServiceInfo);
		// On success the reply overwrites whatever the held instance showed.
		SQMCommonApiServiceHelper.getInstance().getCustomerServiceInfo()
				.as(RxLife.as(this))
				.subscribe(new RxObserver<CustomerServiceInfo>(activity, false) {
					@Override
					public void onSuccess(CustomerServiceInfo customerServiceInfo) {
						setCustomerServerInfo(customerServiceInfo);
					}

					@Override
					public void onError(int errorCode, String errorMessage) {
						// Errors are only logged, so the value from the held instance stays on
						// screen.
						MLogger.t(AboutFragment.this.TAG).e("errorCode:%s, errorMessage:%s", errorCode, errorMessage);
					}
				});
	}

	/**
	 * Shows exactly one contact, chosen in the order Email, then QQ, then Mobile. For example,
	 * with an empty email and a non-empty QQ, the text becomes "QQ: " plus that value. With a null
	 * object or all three empty, the view is hidden.
	 */
	private void setCustomerServerInfo(CustomerServiceInfo customerServiceInfo) {
		if (ObjectUtils.isNotEmpty(customerServiceInfo)) {
			if (ObjectUtils.isNotEmpty(customerServiceInfo.getEmail())) {
				tvCustomerServer.setText("Email: " + customerServiceInfo.getEmail());
				tvCustomerServer.setVisibility(View.VISIBLE);
			} else if (ObjectUtils.isNotEmpty(customerServiceInfo.getQq())) {
				tvCustomerServer.setText("QQ: " + customerServiceInfo.getQq());
				tvCustomerServer.setVisibility(View.VISIBLE);
			} else if (ObjectUtils.isNotEmpty(customerServiceInfo.getMobile())) {
				tvCustomerServer.setText("Mobile: " + customerServiceInfo.getMobile());
				tvCustomerServer.setVisibility(View.VISIBLE);
			} else {
				tvCustomerServer.setVisibility(View.GONE);
			}
		} else {
			tvCustomerServer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void initListener(View view) {

	}

	@Override
	protected void initUIData(Bundle savedInstanceState) {

	}
}
