/*
 * Supplies BaseMainActivity with the side-menu fragment and the bottom-bar pages. Each PageItem
 * pairs a fragment with a selected icon, a normal icon and a title, and the pages appear in the
 * order of the list.
 */
package com.minotia.emptyproject.mvp.ui.activity;

import androidx.fragment.app.Fragment;

import com.selnovel.common.base.app.PageItem;
import com.selnovel.common.base.app.activity.BaseMainActivity;
import com.minotia.emptyproject.mvp.ui.fragment.DiscoveryFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MenuFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MineFragment;
import com.minotia.emptyproject.mvp.ui.fragment.MoreFragment;
import com.wlh.audio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Main page of the template: the pages 发现, 更多 and 我的 on the bottom bar, and the side menu.
 */
public class MainActivity extends BaseMainActivity {

    @Override
    protected Fragment getMenuFragment() {
        // A new MenuFragment is made on each call.
        return new MenuFragment();
    }

    @Override
    protected List<PageItem> getPageItems() {
        List<PageItem> pageItems = new ArrayList<>();
        // The Discovery and Mine pages come from getInstance, while More is made new on each call.
        pageItems.add(new PageItem(DiscoveryFragment.getInstance(), R.mipmap.home_tab_sy_selected, R.mipmap.home_tab_sy, "发现"));
        pageItems.add(new PageItem(new MoreFragment(), R.mipmap.home_tab_zp_selected, R.mipmap.home_tab_zp, "更多"));
        pageItems.add(new PageItem(MineFragment.getInstance(), R.mipmap.home_tab_wo_selected, R.mipmap.home_tab_wo, "我的"));
        return pageItems;
    }
}
