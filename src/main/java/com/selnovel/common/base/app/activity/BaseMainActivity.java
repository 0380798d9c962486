/*
 * Base activity for the main screen: a drawer with an optional left menu beside a content area
 * whose fragments are switched by a bottom navigation bar. Subclasses supply the tab list through
 * getPageItems and the menu through getMenuFragment. initData adds each tab's fragment, hidden, to
 * one container, builds one bar item per PageItem in the same order, and selects tab 0. Tab index
 * therefore equals index in fragments, and onTabSelected maps a tab to its fragment through
 * selectedPosition. Sliding the drawer moves the content area, and the back key must be pressed
 * twice to close.
 */
package com.selnovel.common.base.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.common.base.app.PageItem;
import com.selnovel.common.utils.MLogger;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

/**
 * 主页使用的activity
 */
public abstract class BaseMainActivity<P extends IPresenter> extends MBaseActivity<P> implements
        DrawerLayout.DrawerListener, BottomNavigationBar.OnTabSelectedListener {
    private DrawerLayout drawerLayout;
    private BottomNavigationBar mBottomNavigationBar;
    private ViewGroup mContent;
    private List<PageItem> pageItems;

    /**
     * Bundle keys for three parallel lists written by saveData and read by restoreData; entry i of
     * each list describes tab i.
     */
    private final String KEY_PAGE_NAMES = "save_page_names";
    private final String KEY_FRAGMENT_TAGS = "save_fragment_tags";
    private final String KEY_ICON_RES = "save_icon_res";

    /**
     * Gates saveData in onSaveInstanceState; while false, nothing is written to the bundle.
     */
    private final boolean IS_NEED_RESTORE_STATE = false;

    protected abstract Fragment getMenuFragment();

    protected abstract List<PageItem> getPageItems();

    /**
     * Parallel to pageItems: fragments.get(i) belongs to tab i, which selectedPosition relies on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<BottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    /**
     * Time in ms of the last back press that showed the exit toast; starts at 0.
     */
    private long lastTime;

    public BaseMainActivity() {
        super();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_base_main;
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        drawerLayout = findViewById(R.id.drawerLayout);
        mContent = findViewById(R.id.mContent);
        drawerLayout.addDrawerListener(this);

        mBottomNavigationBar = findViewById(R.id.bottomNavigationBar);
        // checkRestoreState returns false, so this takes the else branch and asks the subclass for
        // fresh page items and fragments.
        if (checkRestoreState(savedInstanceState)) {
            // 数据恢复
            restoreData(savedInstanceState);
        } else {
            pageItems = getPageItems();
            initFragments();
        }

        // Checked after initFragments, which adds nothing for a null or empty list; the exception
        // then stops setup before the bar is built.
        if (CollectionUtils.isEmpty(pageItems)) {
            throw new NullPointerException("PageItems 不能为空，请在子类中实现getPageItems（）方法");
        }
        // The listener is set before initBottomNavigationBar, whose selectTab(0, true) reports the
        // selection to onTabSelected and so shows the first fragment.
        mBottomNavigationBar.setTabSelectedListener(this);
        initBottomNavigationBar();
        initLeftMenuFragment();
    }

    /**
     * With no menu fragment, the drawer is locked closed so it cannot be swiped open; otherwise
     * the menu is added synchronously to the left container and swiping is allowed.
     */
    protected void initLeftMenuFragment() {
        Fragment menuFragment = getMenuFragment();
        if (menuFragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.left_menu_container, menuFragment)
                    .commitNow();
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    /**
     * Collects one fragment per page item and adds them all to the container in one transaction,
     * each hidden and tagged with its class name. commitNow attaches them before the first tab is
     * selected.
     */
    private void initFragments() {
        if (CollectionUtils.isNotEmpty(pageItems)) {
            for (PageItem pageItem : pageItems) {
                fragments.add(pageItem.getFragment());
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : fragments) {
                ft.add(R.id.container, fragment, fragment.getClass().getName()).hide(fragment);
            }
            ft.commitNow();
        }
    }

    /**
     * 获取底部按钮集合
     */
    public List<BottomNavigationItem> getBottomNavigationItems() {
        return bottomNavigationItems;
    }

    /**
     * 获取所有fragments
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    private void initBottomNavigationBar() {
        for (PageItem pageItem : pageItems) {
            // One bar item per page item, in list order, so bar position i matches fragments index
            // i; the per-item inactive icon and colors come from PageItem.
            BottomNavigationItem firstTabItem = new BottomNavigationItem(pageItem.getActiveIconRes(), pageItem.getName());
            bottomNavigationItems.add(firstTabItem);
            mBottomNavigationBar.addItem(firstTabItem);

            firstTabItem.setInactiveIcon(pageItem.getInactiveIcon());
            firstTabItem.setActiveColor(pageItem.getActiveColor());
            firstTabItem.setInActiveColor(pageItem.getInActiveColor());
        }
        mBottomNavigationBar.setActiveColor(R.color.home_bottom_navigation_bar_active_color)
                .setInActiveColor(R.color.home_bottom_navigation_bar_inactive_color)
                .setBarBackgroundColor(R.color.home_bottom_navigation_bar_background_color);

        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);

        // initialise builds the tabs from the added items, so it must follow every addItem and the
        // mode call.
        mBottomNavigationBar.initialise();

        mBottomNavigationBar.selectTab(0, true);
    }


    /**
     * 切换到指定页面
     */
    protected void selectedPosition(int position) {
        // Positions at or past the end are ignored; otherwise one transaction hides every fragment
        // except the chosen one. commit is asynchronous, so the switch applies on a later
        // main-thread pass.
        if (position < fragments.size()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                Fragment fragment = fragments.get(i);
                if (i != position) {
                    ft.hide(fragment);
                } else {
                    ft.show(fragment);
                }
            }
            ft.show(fragments.get(position));
            ft.commit();
        }
    }


    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        MLogger.t(TAG).d("onDrawerSlide~~ slideOffset:" + slideOffset + "  drawerView :" + drawerView);
        // Shifts the content by 80% of the drawer's visible width. For example, a 300 px drawer at
        // offset 0.5 gives 150 px and a translation of 120 px, so the content follows slightly
        // behind the drawer.
        float moveFactor = (drawerView.getMeasuredWidth() * slideOffset);
        mContent.setTranslationX(moveFactor * 0.8f);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        MLogger.t(TAG).d("onDrawerOpened~~ ");
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        MLogger.t(TAG).d("onDrawerClosed~~ ");
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        MLogger.d("onDrawerStateChanged~~ newState:" + newState);
    }


    @Override
    public void onTabSelected(int position) {
        MLogger.d("onTabSelected~~~~~ position=%d", position);
        selectedPosition(position);
    }

    @Override
    public void onTabUnselected(int position) {
        MLogger.d("onTabUnselected~~~~~ position=%d", position);

    }

    @Override
    public void onTabReselected(int position) {
        MLogger.d("onTabReselected~~~~~ position=%d", position);
    }


    @Override
    public void onBackPressed() {
        // 两次点击退出程序
        if ((System.currentTimeMillis() - lastTime) < 4 * 1000) {
            finish();
        } else {
            ToastUtils.showShort("再点一次退出");
            lastTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MLogger.t(TAG).d("onCreate~~~~~~~");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        MLogger.t(TAG).d("onResume~~~~~~~");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MLogger.t(TAG).d("onPause~~~~~~~");
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MLogger.t(TAG).d("onDestroy~~~~~~~");
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        MLogger.t(TAG).d("onStart~~~~~~~");
        super.onStart();
    }

    @Override
    protected void onStop() {
        MLogger.t(TAG).d("onStop~~~~~~~");
        super.onStop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        MLogger.t(TAG).d("onNewIntent~~~~~~~");
        super.onNewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MLogger.t(TAG).d("onSaveInstanceState~~~~~~~");
        if (IS_NEED_RESTORE_STATE)
            saveData(outState);
        // 不保存上次状态
    }

    /**
     * Writes the name, fragment tag and active icon id of each page item as three same-length
     * lists, in tab order.
     */
    private void saveData(Bundle outState) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> tags = new ArrayList<>();
        ArrayList<Integer> integers = new ArrayList<>();
        for (PageItem pageItem : pageItems) {
            names.add(pageItem.getName());
            tags.add(pageItem.getFragment().getTag());
            integers.add(pageItem.getActiveIconRes());
        }
        outState.putStringArrayList(KEY_PAGE_NAMES, names);
        outState.putStringArrayList(KEY_FRAGMENT_TAGS, tags);
        outState.putIntegerArrayList(KEY_ICON_RES, integers);
    }

    private void restoreData(Bundle outState) {
        ArrayList<String> names = outState.getStringArrayList(KEY_PAGE_NAMES);
        ArrayList<String> tags = outState.getStringArrayList(KEY_FRAGMENT_TAGS);
        ArrayList<Integer> integers = outState.getIntegerArrayList(KEY_ICON_RES);
        // All three lists must be present and the same length, or restoring fails with
        // InvalidParameterException.
        if (names == null || tags == null || integers == null || !(names.size() == tags.size() && names.size() == integers.size())) {
            throw new InvalidParameterException("PageItem 状态恢复异常");
        }
        pageItems = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            // Each fragment is looked up by its saved tag and added to fragments in tab order.
            // Rebuilt items use the three-argument constructor, so the inactive icon equals the
            // active one and both colors are 0.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tags.get(i));
            pageItems.add(new PageItem(fragment, integers.get(i), names.get(i)));
            fragments.add(fragment);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected void onRestart() {
        MLogger.t(TAG).d("onRestart~~~~~~~");
        super.onRestart();
    }

    private boolean checkRestoreState(Bundle outState) {
        // 暂不使用恢复功能
        return false;
    }
}
