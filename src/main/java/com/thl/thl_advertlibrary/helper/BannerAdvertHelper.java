package com.thl.thl_advertlibrary.helper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

/**
 * Draws adverts into banner pages.
 */
public class BannerAdvertHelper {

    /**
     * Puts the advert picture into one banner page. The caller has already cleared the page and records shows
     * and clicks itself.
     */
    public void showAdvertModelItem(AppCompatActivity activity, RelativeLayout container, AdvertModel model) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(model.getAdvert_image()).into(imageView);
    }
}
