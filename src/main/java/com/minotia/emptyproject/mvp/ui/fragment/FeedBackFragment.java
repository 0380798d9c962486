/*
 * A feedback page. The base fragment's hooks inflate fragment_feedback, look up the two text
 * fields and attach the send button's listener. A tap reads both fields, checks the message and
 * posts it; the request's lifetime is tied to this fragment.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.api.model.Optional;
import com.selnovel.common.base.MBaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.rxjava.rxlife.RxLife;
import com.minotia.emptyproject.api.SQMCommonApiServiceHelper;
import com.minotia.emptyproject.utils.DialogHelper;
import com.wlh.audio.R;

import per.goweii.anylayer.Layer;

/**
 * 意见反馈: sends the message and the contact through sendFeedBackMessage. On success the
 * "feedback sent" dialog opens, and closing it closes the page.
 */
public class FeedBackFragment extends MBaseFragment {
    private EditText edtContent;
    private EditText edtPhone;

    /**
     * Left empty: nothing is injected into this fragment.
     */
    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_feedback, container, false);
    }

    @Override
    protected void initWidgets(View view) {
        // These fields must be set before the send button can be tapped, since sendFeedBack reads
        // them without a null check.
        edtContent = view.findViewById(R.id.edt_content);
        edtPhone = view.findViewById(R.id.edt_phone);
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that isFastClick flags are dropped, so one double tap sends at most one
                // request.
                if (isFastClick()) {
                    return;
                }
                sendFeedBack();
            }
        });
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {

    }

    private void sendFeedBack() {
        // Trimmed first, so a message of only spaces, such as "   ", becomes "" and is rejected.
        String content = edtContent.getText().toString().trim();
        // An empty message is not sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("请输入反馈内容");
            return;
        }
        // The contact is optional: an empty string is still sent.
        String contact = edtPhone.getText().toString().trim();
        // RxLife ends the subscription along with this fragment's lifecycle, so onSuccess cannot
        // reach a fragment that is gone.
        SQMCommonApiServiceHelper.getInstance().sendFeedBackMessage(contact, content)
                .as(RxLife.as(this))
                .subscribe(new RxObserver<Optional<Object>>(activity, true) {
                    @Override
                    public void onSuccess(Optional<Object> data) {
                        // The reply's data is not used; only a successful reply opens the tip
                        // dialog.
                        DialogHelper.showTipDialog(activity, R.layout.dialog_feedback_succeed, new DialogHelper.OnDialogClickListener<Object>() {
                            @Override
                            public void onCancel(Object data, Layer layer) {
                                // Runs only when the tip dialog is cancelled, which closes the
                                // page holding this fragment.
                                finishGroupActivity();
                            }
                        });
                    }
                });
    }
}
