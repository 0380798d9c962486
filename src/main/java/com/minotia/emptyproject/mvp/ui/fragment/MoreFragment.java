/*
 * "More" screen with sharing, feedback, about, customer service, update checking and cache
 * clearing. Each time the fragment becomes visible, it adds up three cache directories and shows
 * the total on the clear item. Taps first pass the base class's fast-click check, then go to a
 * dialog, a group page, the update helper or the cache helper. After CacheHelper reports that
 * clearing succeeded, a toast is shown and the size is computed again, so the displayed figure
 * shows what is left.
 */
package com.minotia.emptyproject.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selnovel.common.api.RxObserver;
import com.selnovel.common.base.MBaseFragment;
import com.selnovel.common.utils.PageUtils;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.minotia.emptyproject.bean.ClientTye;
import com.minotia.emptyproject.bean.response.ShareInfo;
import com.minotia.emptyproject.utils.AppUpdateHelper;
import com.minotia.emptyproject.utils.CacheHelper;
import com.minotia.emptyproject.utils.DialogHelper;
import com.minotia.emptyproject.utils.ShareHelper;
import com.wlh.audio.R;

import per.goweii.anylayer.Layer;

/**
 * 更多页面
 */
public class MoreFragment extends MBaseFragment {
    /**
     * All three fields are set by MoreFragment_ViewBinding; itemClear is both a field and one of
     * the clickable items.
     */
    @BindView(R.id.cToolBar)
    CToolBar cToolBar;
    @BindView(R.id.item_clear)
    SuperTextView itemClear;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;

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

    /**
     * Runs on every real visibility, not only the first, so the cache size is refreshed each time
     * the user comes back to this screen.
     */
    @Override
    protected void onRealVisibleToUser(boolean isFirstVisible) {
        super.onRealVisibleToUser(isFirstVisible);
        setCacheSize();
    }

    private void setCacheSize() {
        // The total is the app's internal cache, its external cache and the picture selector's
        // disk cache directory, added together in bytes.
        long cacheSize = FileUtils.getLength(activity.getCacheDir()) + FileUtils.getLength(activity.getExternalCacheDir())
                + FileUtils.getLength(PictureFileUtils.getDiskCacheDir(activity));
        // The byte count is turned into a readable size in the largest unit it reaches; for
        // example, 1536 bytes is expressed in KB as 1.5.
        String sizeStr = ConvertUtils.byte2FitMemorySize(cacheSize);
        itemClear.setRightString(sizeStr);
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more, container, false);
    }

    @OnClick({R.id.item_share, R.id.item_suggestion, R.id.item_about, R.id.item_service, R.id.item_update, R.id.item_clear})
    public void onViewClicked(@NonNull View view) {
        // When the base class reports a fast click, the tap is dropped before any dialog or page
        // can open.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            /** * 点击分享 */
            case R.id.item_share:
                DialogHelper.showShareDialog(activity, new DialogHelper.OnDialogClickListener<ClientTye>() {
                    @Override
                    public void onItemClick(ClientTye data, Layer layer) {
                        // Shares the ShareInfo singleton to whichever client the user picked in
                        // the dialog.
                        ShareHelper.share(activity, data, ShareInfo.getInstance(), true);
                    }
                });
                break;
            /** * 点击意见建议 */
            case R.id.item_suggestion:
                // The feedback, about and customer-service pages each open as a fragment hosted in
                // a group activity.
                PageUtils.openGroupActivity(activity, FeedBackFragment.class);
                break;
            /** * 点击关于我们 */
            case R.id.item_about:
                PageUtils.openGroupActivity(activity, AboutFragment.class);
                break;
            /** * 客服 */
            case R.id.item_service:
                PageUtils.openGroupActivity(activity, CustomerServiceFragment.class);
                break;
            /** * 点击检查更新 */
            case R.id.item_update:
                AppUpdateHelper.getInstance().checkUpdate(activity, true);
                break;
            /** * 点击清除缓存 */
            case R.id.item_clear:
                // The size is refreshed only in onSuccess; if clearing fails, the old figure stays
                // on screen.
                CacheHelper.getInstance().clearCache(activity)
                        .subscribe(new RxObserver<Boolean>(activity, true) {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                ToastUtils.showShort("清除完成");
                                setCacheSize();
                            }
                        });
                break;
            default:
                break;
        }
    }


}
