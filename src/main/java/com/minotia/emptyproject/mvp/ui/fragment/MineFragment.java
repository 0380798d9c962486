/*
 * "Mine" page fragment that only inflates fragment_mine_new; all its base-class hooks are empty.
 * getInstance gives callers a Fragment-typed factory.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.selnovel.common.base.MBaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.wlh.audio.R;

/**
 * 我的页面
 */
public class MineFragment extends MBaseFragment {


    /**
     * Returns a new fragment with no arguments on every call, so no state is shared between
     * instances.
     */
    public static Fragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {

    }

    @Override
    protected void initWidgets(View view) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container.
        return inflater.inflate(R.layout.fragment_mine_new, container, false);
    }
}
