package com.selnovel.common.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer for server calls. A value goes to onSuccess; an error goes to onError(code, message),
 * with the envelope's code and msg when the server answered an error (ApiException) and code -1
 * with the exception's text otherwise. With showLoading and an Activity context, a loading
 * dialog is shown from subscription until the call ends. Every call ends with onComplete, a failed
 * one after onError.
 */
public abstract class RxObserver<T> implements Observer<T> {
    public static final int CODE_UNKNOWN = -1;

    private final Context context;
    private final boolean showLoading;
    private ProgressDialog loadingDialog;

    public RxObserver(Context context) {
        this(context, false);
    }

    public RxObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    /**
     * Default reaction: the message is shown as a toast.
     */
    public void onError(int code, String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new ProgressDialog(context);
            loadingDialog.setMessage("加载中...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ApiException) {
            onError(((ApiException) e).getCode(), e.getMessage());
        } else {
            onError(CODE_UNKNOWN, e.getLocalizedMessage());
        }
        // A failed call ends through onComplete as well, where callers undo what they did for it.
        onComplete();
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }
}
