package com.thl.thl_advertlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The adverts last fetched from the server (Fhad_HttpMethodUtils.updateAdvert), kept as JSON in
 * SharedPreferences, plus a local count of how often each advert was shown and clicked.
 */
public class AdvertUtils {

    private static final String SP_NAME = "fhad_advert";
    private static final String KEY_ADVERT_LIST = "advert_list";

    /**
     * Replaces the stored adverts with the given list.
     */
    public static void saveAdvertList(Context context, List<AdvertModel> list) {
        getPreferences(context).edit().putString(KEY_ADVERT_LIST, new Gson().toJson(list)).apply();
    }

    /**
     * 根据位置查找广告, in the order the server sent them. Empty when the location has none.
     */
    public static List<AdvertModel> searchAdvertByLocation(String location) {
        List<AdvertModel> result = new ArrayList<>();
        for (AdvertModel model : getAdvertList()) {
            if (location.equals(model.getAdvert_location())) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * 根据位置查找第一个广告, null when the location has none.
     */
    public static AdvertModel searchFirstAdvertByLocation(String location) {
        List<AdvertModel> list = searchAdvertByLocation(location);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 记录广告展示
     */
    public static void showAdvertRecord(Context context, AdvertModel model) {
        count(context, "show_" + model.getAdvert_id());
    }

    /**
     * 点击广告: records the click and opens the advert's page when it has one. SDK adverts carry no page; the SDK
     * opens their target itself.
     */
    public static void clickAdvert(Context context, AdvertModel model) {
        count(context, "click_" + model.getAdvert_id());
        if (!TextUtils.isEmpty(model.getAdvert_url())) {
            Fhad_WebPageActivity.openActivity(context, model.getAdvert_url(), model.getAdvert_title());
        }
    }

    /**
     * 显示广告: puts the advert picture into the container, replacing what was there, and records the show.
     */
    public static void showAdvert(Context context, AdvertModel model, RelativeLayout container) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.removeAllViews();
        container.addView(imageView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(model.getAdvert_image()).into(imageView);
        showAdvertRecord(context, model);
    }

    private static List<AdvertModel> getAdvertList() {
        String json = getPreferences(Utils.getApp()).getString(KEY_ADVERT_LIST, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<AdvertModel> list = new Gson().fromJson(json, new TypeToken<List<AdvertModel>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    private static void count(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putInt(key, preferences.getInt(key, 0) + 1).apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
