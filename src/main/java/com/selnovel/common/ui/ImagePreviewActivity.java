/*
 * Zoomable image preview started with a title and a content Uri. start() puts both into intent
 * extras and suppresses the transition animation; initData reads them back, sets the toolbar title
 * and loads the Uri through Glide into a PhotoView, which adds pinch and double-tap zoom.
 */
package com.selnovel.common.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selnovel.common.R;
import com.selnovel.common.base.MBaseActivity;
import com.selnovel.library.view.CToolBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Differs from BigImagePreviewActivity by its zoomable view and by accepting only a Uri, not a
 * path.
 */
public class ImagePreviewActivity extends MBaseActivity {
    CToolBar cToolBar;
    PhotoView photoView;

    public static void start(Activity child, String title, Uri uri) {
        Intent intent = new Intent(child, ImagePreviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", uri);
        child.startActivity(intent);
        child.overridePendingTransition(0, 0);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        cToolBar = findViewById(R.id.cToolBar);
        photoView = findViewById(R.id.photoView);

        String title = getIntent().getStringExtra("title");
        // Replaces a missing title with an empty string before it reaches the toolbar.
        title = title == null ? "" : title;
        Uri uri = getIntent().getParcelableExtra("uri");
        cToolBar.setCenterText(title);
        // Binding the request to the view ties the load to that view's lifecycle.
        GlideArms.with(photoView)
                .load(uri)
                .into(photoView);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected void initListener() {

    }
}
