/*
 * Adapts a caller-supplied list of fragments to a tabbed pager. Each tab's title is looked up by
 * the same position in a title array, which is either the four defaults or one passed in.
 */
package cn.obdatix.audioclip.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentDatePagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    private List<Fragment> mFragmentTab;

    private final int PAGE_COUNT = 4;
    /**
     * These defaults stay in use unless the four-argument constructor replaces them. The number of
     * tabs comes from the fragment list, not from this array.
     */
    private String[] tableTitle = { "农历转换", "日期间隔", "日期推算", "世界时间" };

    public FragmentDatePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public FragmentDatePagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentTab) {
        super(fm);
        mContext = context;
        mFragmentTab = fragmentTab;
    }

    public FragmentDatePagerAdapter(FragmentManager fm, Context context, List<Fragment> fragmentTab, String[] tableTitle) {
        super(fm);
        mContext = context;
        mFragmentTab = fragmentTab;
        this.tableTitle = tableTitle;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentTab.get(position);
    }

    @Override
    public int getCount() {
        // The page count is the fragment list's size, so the title array must be at least this
        // long.
        return mFragmentTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the title array throws ArrayIndexOutOfBoundsException. For
        // example, five fragments with the default titles fail at position 4.
        return tableTitle[position];
    }
}
