/*
 * Holds the data for one main-screen tab: the fragment it shows, its active and inactive icon
 * resource ids, its title and two color values. BaseMainActivity reads these to add the fragment
 * and build each bottom navigation item. When state saving is enabled, it also saves the name,
 * fragment tag and active icon.
 */
package com.selnovel.common.base.app;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ResourceUtils;

/**
 * 主页面类
 */
public class PageItem {
    private Fragment fragment;
    private int activeIconRes;
    private int inactiveIconRes;
    private String name;
    private int inActiveColor;
    private int activeColor;

    /**
     * With only one icon id, the inactive icon is the same resource, and both colors stay at the
     * int default of 0.
     */
    public PageItem(Fragment fragment, int activeIconRes, String name) {
        this.fragment = fragment;
        this.activeIconRes = activeIconRes;
        this.inactiveIconRes = activeIconRes;
        this.name = name;
    }

    public PageItem(Fragment fragment, int activeIconRes, int inactiveIconRes, String name) {
        this.fragment = fragment;
        this.activeIconRes = activeIconRes;
        this.inactiveIconRes = inactiveIconRes;
        this.name = name;
    }

    /**
     * This is the only constructor that sets the two colors; items built with the other two report
     * 0 for each.
     */
    public PageItem(Fragment fragment, int activeIconRes, int inactiveIconRes, String name, int inActiveColor, int activeColor) {
        this.fragment = fragment;
        this.activeIconRes = activeIconRes;
        this.inactiveIconRes = inactiveIconRes;
        this.name = name;
        this.inActiveColor = inActiveColor;
        this.activeColor = activeColor;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }


    public int getActiveIconRes() {
        return activeIconRes;
    }

    public void setActiveIconRes(int activeIconRes) {
        this.activeIconRes = activeIconRes;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Resolves the drawable anew on each call through ResourceUtils, so only the resource id is
     * stored; there is no getter for the raw inactive id.
     */
    public Drawable getInactiveIcon() {
        return ResourceUtils.getDrawable(inactiveIconRes);
    }

    public int getActiveColor() {
        return activeColor;
    }

    public void setActiveColor(int activeColor) {
        this.activeColor = activeColor;
    }

    public int getInActiveColor() {
        return inActiveColor;
    }

    public void setInActiveColor(int inActiveColor) {
        this.inActiveColor = inActiveColor;
    }
}
