/*
 * Full-screen image preview opened with a title and either a content Uri or a path string. The
 * start helpers put these into intent extras and suppress the transition animation. initData reads
 * them back, prefers the Uri, falls back to the path, and loads the result through Glide into a
 * plain ImageView under the toolbar title.
 */
package com.selnovel.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;

/**
 * 大图预览
 */
public class BigImagePreviewActivity extends MBaseActivity {
    CToolBar cToolBar;
    ImageView ivImg;

    /**
     * Uri variant; a Uri is Parcelable, so it travels as a parcel extra and is read back with
     * getParcelableExtra.
     */
    public static void start(Activity c, String title, Uri uri) {
        Intent intent = new Intent(c, BigImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        c.startActivity(intent);
        // Zero for both animations makes the screen appear without a transition.
        c.overridePendingTransition(0, 0);
    }

    /**
     * Path variant; a non-null "uri" extra is not set here, so initData falls through to the path.
     */
    public static void start(Activity c, String title, String path) {
        Intent intent = new Intent(c, BigImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("path", path);
        c.startActivity(intent);
        c.overridePendingTransition(0, 0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout id for the base class to inflate, which is why the views are looked
        // up in initData.
        return R.layout.activity_big_image_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        cToolBar = findViewById(R.id.cToolBar);
        ivImg = findViewById(R.id.iv_img);
        // Null when the activity was started through the path variant.
        Uri uri = getIntent().getParcelableExtra("uri");
        //优先加载uri，否则加载路径
        if (uri != null) {
            GlideArms.with(activity)
                    .load(uri)
                    .into(ivImg);
        } else {
            String path = getIntent().getStringExtra("path");
            GlideArms.with(activity)
                    .load(path)
                    .into(ivImg);
        }
        // A missing title extra gives null here, unlike ImagePreviewActivity, which swaps null for
        // an empty string.
        cToolBar.setCenterText(getIntent().getStringExtra("title"));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initListener() {

    }
}
