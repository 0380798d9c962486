/*
 * Lets the user pick audio items across three tabbed source pages, then hands the picked list to a
 * merge or mix screen. DataUtils supplies the tab pages for the current form, and they are shown
 * in a ViewPager tied to a TabLayout with custom tab views. Picks arrive as MediaMsg events over
 * EventBus and collect in mAudioList, the shared selection state. After each add or removal, the
 * count label is refreshed and a MediaNumberMsg is posted. The "form" extra decides whether the
 * multi-select bar is shown and which screen the next button opens.
 */
package cn.obdatix.audioclip.ui.music;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.obdatix.audioclip.R;
import cn.obdatix.audioclip.adapter.FragmentDatePagerAdapter;
import cn.obdatix.audioclip.base.BaseActivity;
import cn.obdatix.audioclip.bean.Audio;
import cn.obdatix.audioclip.bean.eventbus.MediaMsg;
import cn.obdatix.audioclip.bean.eventbus.MediaNumberMsg;
import cn.obdatix.audioclip.dialog.MediaBottomPop;
import cn.obdatix.audioclip.ui.audio.AudioMergeActivity;
import cn.obdatix.audioclip.ui.audio.AudioMixActivity;
import cn.obdatix.audioclip.utils.DataUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaStoreActivity extends BaseActivity {

    private static final String TAG = "MediaStoreActivity";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.as_iv_bask)
    ImageView mIvBack;
    @BindView(R.id.rl_multiple)
    RelativeLayout rlMultiple;
    @BindView(R.id.tv_media_choose)
    TextView itemCheckNumber;
    @BindView(R.id.tv_media_confirm)
    TextView itemNext;
    /**
     * Titles and icons are parallel arrays indexed by tab position. Both must keep the same length
     * and order as the fragment list, or tabs get the wrong label or icon, or the index goes out
     * of range.
     */
    private String[] mTitle = new String[]{"多媒体", "下载库", "全部音频"};
    private int[] mIconId = new int[]{R.mipmap.icon_dm, R.mipmap.icon_yk, R.mipmap.icon_ypi};
    /**
     * Selected audio in pick order. Additions are not checked, so it may hold duplicates, and it
     * is passed as-is to the next screen.
     */
    private ArrayList<Audio> mAudioList;
    /**
     * Entry mode read from the intent extra "form". It picks the fragment set, the multi-select
     * bar visibility and the next button's target screen.
     */
    private String form;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_store;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The guard is needed because EventBus throws when the same subscriber is registered
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化collect
        initCollectTab();
    }

    private void initCollectTab() {
        // With three pages, a limit equal to the title count keeps every page's fragment alive
        // while swiping between tabs.
        mViewPager.setOffscreenPageLimit(mTitle.length);
        ArrayList<Fragment> fragmentList = DataUtils.getMediaStoreItemFragment(form);
        mViewPager.setAdapter(new FragmentDatePagerAdapter(getSupportFragmentManager(), mContext, fragmentList, mTitle));
        mTabLayout.setupWithViewPager(mViewPager);
        // setupWithViewPager creates one tab per adapter page. Each tab gets the custom layout
        // with its icon and title, and tab 0 is styled as selected to match the pager's first
        // page.
        for (int i = 0; i < mTitle.length; i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(R.layout.item_media_tab);
                HomeTabViewHolder viewHolder = new HomeTabViewHolder(tabAt.getCustomView());
                viewHolder.mTabIcon.setImageResource(mIconId[i]);
                viewHolder.mTabTitle.setText(mTitle[i]);
                // Selected style is orange text with the underline visible. Unselected style is
                // white text with the underline INVISIBLE, so it still takes its space and the tab
                // height does not jump.
                if (i == 0) {
                    viewHolder.mTabTitle.setTextColor(Color.parseColor("#FA9E34"));
                    viewHolder.mTabLine.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mTabTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    viewHolder.mTabLine.setVisibility(View.INVISIBLE);
                }
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // No holder is stored anywhere; a fresh one simply re-finds the views inside this
                // tab's custom view.
                HomeTabViewHolder viewHolder = new HomeTabViewHolder(tab.getCustomView());
                viewHolder.mTabTitle.setTextColor(Color.parseColor("#FA9E34"));
                viewHolder.mTabLine.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                HomeTabViewHolder viewHolder = new HomeTabViewHolder(tab.getCustomView());
                viewHolder.mTabTitle.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder.mTabLine.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    protected void initData() {
        mAudioList = new ArrayList<>();
        // Without extras or a "form" string, form stays null and the multi-select bar keeps its
        // visibility from the layout.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getString("form") != null) {
                form = bundle.getString("form");
                // Only the two multi-select modes show the bar holding the count label and the
                // next button.
                if (form.equals("LANSHU_UNI") || form.equals("LANSHU_MIX")) {
                    rlMultiple.setVisibility(View.VISIBLE);
                } else {
                    rlMultiple.setVisibility(View.GONE);
                }
            }
        }
    }

    /***
     * 头部栏返回、查看已选和下一步按钮添加点击事件
     */
    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(v -> mContext.finish());
        itemCheckNumber.setOnClickListener(v -> {
            // The popup opens only when something is selected. Removing an item there updates the
            // list and the label, then broadcasts the new count.
            if (mAudioList.size() > 0) {
                MediaBottomPop mediaBottomPop = new MediaBottomPop(mContext, mAudioList);
                mediaBottomPop.showAtLocation(Objects.requireNonNull(mContext).findViewById(R.id.lt),
                        Gravity.NO_GRAVITY, 0, 0);
                mediaBottomPop.setClickListener(audio -> {
                    // ArrayList.remove(Object) drops only the first equal entry, so each click
                    // removes one copy of a duplicated pick.
                    mAudioList.remove(audio);
                    if (mAudioList.size() > 0) {
                        itemCheckNumber.setText("查看已选择（" + mAudioList.size() + " )");
                    } else {
                        itemCheckNumber.setText("暂未选择");
                    }
                    // Posts the new selection count to other subscribers, e.g. MediaNumberMsg(1)
                    // after removing one of two picks.
                    EventBus.getDefault().post(new MediaNumberMsg(mAudioList.size()));
                });
            } else {
                ToastUtils.showShort("请选择音频！");
            }
        });
        itemNext.setOnClickListener(v -> {
            // Merge mode and mix mode each need at least two picks. The list goes under the key
            // "audioList", and this screen finishes so that back skips it. Any other form does
            // nothing here.
            if (form.equals("LANSHU_UNI")) {
                if (mAudioList.size() < 2) {
                    ToastUtils.showShort("请选择二到三个音频拼接！");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("audioList", mAudioList);
                    readyGo(AudioMergeActivity.class, bundle);
                    finish();
                }
            } else {
                if (form.equals("LANSHU_MIX")) {
                    if (mAudioList.size() < 2) {
                        ToastUtils.showShort("请选择两个音频混合！");
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList("audioList", mAudioList);
                        readyGo(AudioMixActivity.class, bundle);
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMedia(MediaMsg msg) {
        // Only add events are handled here; a false flag is ignored, and removals go through the
        // popup instead. For example, a third add sets the label to show 3 and posts
        // MediaNumberMsg(3).
        if (msg.isAddOrDelete()) {
            mAudioList.add(msg.getAudio());
            if (mAudioList.size() > 0) {
                itemCheckNumber.setText("查看已选择（" + mAudioList.size() + " )");
            } else {
                itemCheckNumber.setText("暂未选择");
            }
            EventBus.getDefault().post(new MediaNumberMsg(mAudioList.size()));
        }
    }


    /**
     * 音频来源Tab头部布局初始化
     */
    public class HomeTabViewHolder {

        ImageView mTabIcon;
        TextView mTabTitle;
        View mTabLine;

        /**
         * Looks up the icon, title and underline by id inside the tab's custom view. findViewById
         * returns null for any id that is absent from that layout.
         */
        HomeTabViewHolder(View view) {
            mTabIcon = view.findViewById(R.id.tab_icon_item);
            mTabTitle = view.findViewById(R.id.tab_title_item);
            mTabLine = view.findViewById(R.id.tab_line_item);
        }
    }
}
