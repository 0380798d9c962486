package com.thl.thl_advertlibrary.helper;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.entity.BannerImageInfo;
import com.stx.xhb.xbanner.entity.LocalImageInfo;
import com.thl.thl_advertlibrary.R;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.util.List;

/**
 * Draws adverts into banner pages.
 */
public class BannerAdvertHelper {

    /**
     * Hands the banner its pages: a BannerImageInfo shows its advert, a LocalImageInfo its bundled
     * image. A tap on an advert page opens the advert; bundled images have no click action. The list
     * is raw, as its callers build it, because it mixes both kinds.
     */
    public void showBanner(AppCompatActivity activity, XBanner banner, List items) {
        banner.setBannerData(R.layout.fhad_item_banner, items);
        banner.loadImage((xBanner, item, view, position) -> {
            // The item layout root must be a RelativeLayout or this cast throws. Pages are reused,
            // so old children are removed before new content is added.
            RelativeLayout root = (RelativeLayout) view;
            root.removeAllViews();
            if (item instanceof BannerImageInfo) {
                showAdvertModelItem(activity, root, (AdvertModel) ((BannerImageInfo) item).getXBannerUrl());
            } else if (item instanceof LocalImageInfo) {
                ImageView imageView = new ImageView(activity);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                root.addView(imageView, 0, layoutParams);
                // For a LocalImageInfo the value is a drawable resource id.
                Glide.with(view.getContext())
                        .load((int) ((LocalImageInfo) item).getXBannerUrl())
                        .into(imageView);
            }
        });
        banner.setOnItemClickListener((xBanner, item, view, position) -> {
            if (item instanceof BannerImageInfo) {
                AdvertModel model = (AdvertModel) ((BannerImageInfo) item).getXBannerUrl();
                // type 4 adverts are not handled by clickAdvert
                if (model.getAdvert_type() != 4) {
                    AdvertUtils.clickAdvert(activity, model);
                }
            }
        });
        // Autoplay starts only after the data, the page loader and the click listener are all set.
        banner.startAutoPlay();
    }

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
