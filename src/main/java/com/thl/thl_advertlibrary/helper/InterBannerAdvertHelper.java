package com.thl.thl_advertlibrary.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

/**
 * An advert banner inside a page: initAdvert builds the advert view and hands it to the listener's initSuccess,
 * which puts it on screen with showAdvert.
 */
public class InterBannerAdvertHelper {

    private Context context;
    private AdvertModel model;
    private OnIntercrionAdvertListener listener;

    public InterBannerAdvertHelper(Context context, AdvertModel model) {
        this.context = context;
        this.model = model;
    }

    public void setListener(OnIntercrionAdvertListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the advert picture. A click on it is recorded, opens the advert's page and is passed on to the
     * listener.
     */
    public void initAdvert(RelativeLayout container) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        Glide.with(context).load(model.getAdvert_image()).into(imageView);
        imageView.setOnClickListener(v -> {
            AdvertUtils.clickAdvert(context, model);
            if (listener != null) {
                listener.advertClick();
            }
        });
        if (listener != null) {
            listener.initSuccess(imageView);
        }
    }

    /**
     * Shows the advert view in the container, replacing what was there, and records the show.
     */
    public void showAdvert(RelativeLayout container, View adView) {
        container.removeAllViews();
        container.addView(adView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        AdvertUtils.showAdvertRecord(context, model);
    }

    public interface OnIntercrionAdvertListener {
        void initSuccess(View adView);

        void advertDismiss();

        void advertClick();
    }
}
