/*
 * Fragment version of BaseActivity's setup. onCreateView inflates the layout without attaching it
 * to the container, binds ButterKnife to that view, runs the three hooks and then returns the
 * view. mContext is the host activity, and setImmersionBar and readyGo depend on it.
 */
package cn.obdatix.audioclip.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Fragment基类：加载布局、绑定控件，再依次调用 initView → initData → initListener
 */
public abstract class BaseFragment extends Fragment {

    protected String TAG = getClass().getSimpleName();

    protected FragmentActivity mContext;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Read here rather than at construction, because a fragment has a host activity only once
        // attached; the status bar helper and intents need it non-null.
        mContext = getActivity();
        // Binds against the inflated view, since a fragment has no window of its own; the hooks
        // run before the view is returned to the framework.
        ButterKnife.bind(this, view);
        initView(view);
        initData();
        initListener();
        return view;
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 状态栏：白底深色图标
     */
    protected void setImmersionBar() {
        // Styles the host activity's window, so the white bar applies to the whole screen, not
        // just this fragment.
        BaseActivity.setImmersionBar(mContext.getWindow());
    }

    /**
     * 跳转页面
     */
    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    /**
     * 带参数跳转页面
     */
    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
