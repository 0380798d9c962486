/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): the activity base. onCreate hands the
   app component to setupActivityComponent, sets the layout that initView returns (0 = none), binds ButterKnife,
   then calls initData. The activity is kept in AppManager while it lives. */
package com.jess.arms.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IPresenter;
import com.jess.arms.utils.ArmsUtils;

public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity {
    private Unbinder mUnbinder;

    public abstract void setupActivityComponent(@NonNull AppComponent appComponent);

    public abstract int initView(@Nullable Bundle savedInstanceState);

    public abstract void initData(@Nullable Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        setupActivityComponent(ArmsUtils.obtainAppComponentFromContext(this));
        int layoutResID = initView(savedInstanceState);
        if (layoutResID != 0) {
            setContentView(layoutResID);
            mUnbinder = ButterKnife.bind(this);
        }
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        AppManager.getAppManager().removeActivity(this);
    }
}
