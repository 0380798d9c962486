package com.selnovel.common.web;

import android.content.Context;

import com.thl.thl_advertlibrary.activity.Fhad_WebPageActivity;

/**
 * Shows one web page under a title bar: the advert library's web page does the work.
 */
public class WebViewActivity extends Fhad_WebPageActivity {

    public static void start(Context context, String title, String url) {
        openActivity(context, url, title);
    }
}
