/* Stand-in for the EasyNavigation library (com.next.easynavigation, not served by any registry here): a bottom tab
   bar that also hosts the page area. Each tab has a title and a normal/selected icon; a centre button sits in the
   middle of the tabs; selecting tab i shows fragment i of fragmentList through the given FragmentManager. */
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical layout: the page area (weight 1) on top, the tab row below it. Options are set with
 * the chained methods, then build() makes the tabs and selects tab 0.
 */
public class EasyNavigationBar extends LinearLayout {

    private static final int TEXT_COLOR_NORMAL = Color.parseColor("#999999");
    private static final int TEXT_COLOR_SELECT = Color.parseColor("#333333");

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int centerImageRes;
    private String centerTextStr;
    private OnTabClickListener onTabClickListener;
    private OnCenterTabSelectListener onCenterTabSelectListener;

    private final FrameLayout contentLayout;
    private final LinearLayout tabLayout;
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private final List<Fragment> addedFragments = new ArrayList<>();
    private int currentPosition = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        contentLayout = new FrameLayout(context);
        // A fixed framework id, so the FragmentManager finds the page area again.
        contentLayout.setId(android.R.id.tabcontent);
        addView(contentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setGravity(Gravity.BOTTOM);
        tabLayout.setBackgroundColor(Color.WHITE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The bar holds the page area too, so it takes all the height it is offered, even when the
     * layout asks for wrap_content.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigationBar centerImageRes(int centerImageRes) {
        this.centerImageRes = centerImageRes;
        return this;
    }

    public EasyNavigationBar centerTextStr(String centerTextStr) {
        this.centerTextStr = centerTextStr;
        return this;
    }

    /**
     * Tab switch animation. The stand-in has none; callers pass null.
     */
    public EasyNavigationBar anim(Anim anim) {
        return this;
    }

    /**
     * Placement options of the centre button. The stand-in always puts it in the tab row,
     * aligned to the bottom, so these change nothing.
     */
    public EasyNavigationBar centerLayoutRule(int rule) {
        return this;
    }

    public EasyNavigationBar centerLayoutBottomMargin(int margin) {
        return this;
    }

    public EasyNavigationBar centerAlignBottom(boolean alignBottom) {
        return this;
    }

    /**
     * Swiping between pages. The stand-in has no swiping, as with canScroll(false).
     */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    /**
     * Layout mode. The stand-in has one: tabs with the centre button in their middle.
     */
    public EasyNavigationBar mode(int mode) {
        return this;
    }

    public EasyNavigationBar setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
        return this;
    }

    public EasyNavigationBar setOnCenterTabClickListener(OnCenterTabSelectListener onCenterTabSelectListener) {
        this.onCenterTabSelectListener = onCenterTabSelectListener;
        return this;
    }

    /**
     * Makes one tab per title (the centre button after the first half of them) and shows tab 0.
     */
    public EasyNavigationBar build() {
        tabLayout.removeAllViews();
        tabIcons.clear();
        tabTexts.clear();
        tabViews.clear();
        currentPosition = -1;
        int centerIndex = titleItems.length / 2;
        for (int i = 0; i < titleItems.length; i++) {
            if (i == centerIndex && centerImageRes != 0) {
                addCenterTab();
            }
            addTab(i);
        }
        if (titleItems.length > 0) {
            selectTab(0, false);
        }
        return this;
    }

    private void addTab(final int position) {
        LinearLayout tab = newTabLayout();
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(normalIconItems[position]);
        tab.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView text = newTabText(titleItems[position]);
        tab.addView(text);
        tab.setOnClickListener(v -> selectTab(position, true));
        tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabIcons.add(icon);
        tabTexts.add(text);
        tabViews.add(tab);
    }

    private void addCenterTab() {
        LinearLayout tab = newTabLayout();
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(centerImageRes);
        tab.addView(icon, new LayoutParams(dp(40), dp(40)));
        if (centerTextStr != null) {
            tab.addView(newTabText(centerTextStr));
        }
        tab.setOnClickListener(v -> {
            if (onCenterTabSelectListener != null) {
                onCenterTabSelectListener.onCenterTabSelectEvent(v);
            }
        });
        tabLayout.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    private LinearLayout newTabLayout() {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        tab.setPadding(0, dp(4), 0, dp(4));
        return tab;
    }

    private TextView newTabText(String title) {
        TextView text = new TextView(getContext());
        text.setText(title);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        text.setTextColor(TEXT_COLOR_NORMAL);
        text.setGravity(Gravity.CENTER);
        return text;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void selectTab(int position) {
        selectTab(position, true);
    }

    /**
     * Shows tab position. With needListener the OnTabClickListener is asked first, as for a tap:
     * true from it keeps the current tab. Selecting the current tab again only reports a
     * reselect.
     */
    public void selectTab(int position, boolean needListener) {
        if (position < 0 || position >= tabViews.size()) {
            return;
        }
        View tab = tabViews.get(position);
        if (position == currentPosition) {
            if (needListener && onTabClickListener != null) {
                onTabClickListener.onTabReSelectEvent(tab, position);
            }
            return;
        }
        if (needListener && onTabClickListener != null && onTabClickListener.onTabSelectEvent(tab, position)) {
            return;
        }
        for (int i = 0; i < tabViews.size(); i++) {
            boolean selected = i == position;
            tabIcons.get(i).setImageResource(selected ? selectIconItems[i] : normalIconItems[i]);
            tabTexts.get(i).setTextColor(selected ? TEXT_COLOR_SELECT : TEXT_COLOR_NORMAL);
        }
        showFragment(position);
        currentPosition = position;
    }

    private void showFragment(int position) {
        if (fragmentManager == null || position >= fragmentList.size()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (currentPosition >= 0 && currentPosition < fragmentList.size()) {
            transaction.hide(fragmentList.get(currentPosition));
        }
        Fragment fragment = fragmentList.get(position);
        // A commit runs later, so fragments already handed to add are kept in a list of their own.
        if (addedFragments.contains(fragment)) {
            transaction.show(fragment);
        } else {
            transaction.add(contentLayout.getId(), fragment);
            addedFragments.add(fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Tab switch animations. The stand-in offers none.
     */
    public enum Anim {
    }

    public interface OnTabClickListener {
        /**
         * A tab other than the current one is chosen. Return true to keep the current tab.
         */
        boolean onTabSelectEvent(View view, int position);

        /**
         * The current tab is chosen again.
         */
        boolean onTabReSelectEvent(View view, int position);
    }

    public interface OnCenterTabSelectListener {
        boolean onCenterTabSelectEvent(View view);
    }
}
