/*
 * Customer-service screen whose only handled button opens a QQ chat with the number held in the
 * shared CustomerServiceInfo instance. When no number is held, it shows a "not yet available"
 * toast instead. When data is initialised, it requests the service info, but its success callback
 * is empty. The button therefore always reads CustomerServiceInfo.getInstance() at click time
 * rather than this request's result. The request is bound to the fragment's lifecycle through
 * RxLife.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.MLogger;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.bean.response.CustomerServiceInfo;
import com.thl.thl_advertlibrary.utils.Fhad_DeviceUtil;
import com.wlh.audio.R;

public class CustomerServiceFragment extends MBaseFragment {
    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.tv_work_time)
    TextView tvWorkTime;
    @BindView(R.id.btn_chat)
    SuperButton btnChat;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_customer_service, container, false);
    }

    @Override
    protected void initWidgets(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // Only failures have an effect here, and they are just logged.
        SQMCommonApiServiceHelper.getInstance().getCustomerServiceInfo()
                .as(RxLife.as(this))
                .subscribe(new RxObserver<CustomerServiceInfo>(activity, false) {
                    @Override
                    public void onSuccess(CustomerServiceInfo customerServiceInfo) {

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        MLogger.t(CustomerServiceFragment.this.TAG).e("errorCode:%s, errorMessage:%s", errorCode, errorMessage);
                    }
                });
    }

    @OnClick(R.id.btn_chat)
    public void onViewClicked() {
        // Returns without acting whenever the inherited isFastClick check reports true. This check
        // runs on top of the debouncing listener installed by the binding.
        if (isFastClick()) {
            return;
        }
        // The value is read at tap time, so it reflects whatever the shared instance holds at that
        // moment.
        String qq = CustomerServiceInfo.getInstance().getQq();
        if (ObjectUtils.isNotEmpty(qq)) {
            Fhad_DeviceUtil.openQQ(activity, qq);
        } else {
            // A null or empty QQ value leads here, and no chat is opened.
            ToastUtils.showShort("功能暂未开放！");
        }
    }
}
