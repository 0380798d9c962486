package com.selnovel.common.base;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

/**
 * Activity base of the common library on the MVPArms base: initView gives the layout, initData
 * fills it, then initListener wires the listeners.
 */
public abstract class MBaseActivity<P extends IPresenter> extends BaseActivity<P> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * This activity, for calls that take an Activity.
     */
    protected Activity activity = this;

    public MBaseActivity() {
        super();
    }

    protected abstract void initListener();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The MVPArms base runs setupActivityComponent, initView and initData here.
        super.onCreate(savedInstanceState);
        initListener();
    }
}
