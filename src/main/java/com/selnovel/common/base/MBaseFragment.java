package com.selnovel.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;
import com.selnovel.common.utils.ClickUtil;

import org.simple.eventbus.EventBus;

/**
 * Fragment base of the common library on the MVPArms base. initData runs initWidgets,
 * initListener and initUIData on the created view. The fragment is registered with the
 * (AndroidEventBus) EventBus for its whole life, so @Subscriber methods of subclasses receive
 * events. onRealVisibleToUser reports each time the fragment really becomes visible.
 */
public abstract class MBaseFragment<P extends IPresenter> extends BaseFragment<P> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * The host activity, set when attached.
     */
    protected FragmentActivity activity;
    private boolean isFirstVisible = true;

    protected abstract void initWidgets(View rootView);

    protected abstract void initListener(View rootView);

    protected abstract void initUIData(Bundle savedInstanceState);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View rootView = getView();
        initWidgets(rootView);
        initListener(rootView);
        initUIData(savedInstanceState);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            dispatchRealVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Pages switched by show/hide (e.g. the tabs of BaseMainActivity) become visible here.
        if (!hidden && isResumed()) {
            dispatchRealVisible();
        }
    }

    private void dispatchRealVisible() {
        onRealVisibleToUser(isFirstVisible);
        isFirstVisible = false;
    }

    /**
     * Called each time the fragment becomes visible to the user; isFirstVisible is true only the
     * first time.
     */
    protected void onRealVisibleToUser(boolean isFirstVisible) {

    }

    /**
     * True for a repeated tap within the debounce interval.
     */
    public boolean isFastClick() {
        return ClickUtil.isFastClick();
    }

    /**
     * Finishes the host activity that PageUtils.openGroupActivity opened for this page.
     */
    public void finishGroupActivity() {
        if (activity != null) {
            activity.finish();
        }
    }

    public void runOnUiThread(Runnable runnable, long delayMillis) {
        ThreadUtils.runOnUiThreadDelayed(runnable, delayMillis);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
