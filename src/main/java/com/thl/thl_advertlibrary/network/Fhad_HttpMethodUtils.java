/*
 * Talks to the app server and the clipboard. updateAdvert sends a GET for the base url plus
 * advert/list on OkHttp's background thread, parses the reply envelope with Gson, and replaces the
 * AdvertUtils store only when the code is 200. CopyStringToClipboard copies the text held in the
 * app settings.
 */
package com.thl.thl_advertlibrary.network;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.thl.thl_advertlibrary.R;
import com.thl.thl_advertlibrary.config.AdvertConfig;
import com.thl.thl_advertlibrary.network.bean.AdvertModel;
import com.thl.thl_advertlibrary.utils.AdvertUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Fhad_HttpMethodUtils {

    private static final String TAG = "Fhad_HttpMethodUtils";
    /**
     * One client is shared by every request, so they reuse its connection and thread pools.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * 获取广告数据: fetches the advert list from the app server in the background and stores it for AdvertUtils.
     * The server answers {"code":200,"msg":"...","data":[adverts]}; on any other code or a failed request the
     * stored adverts stay as they were.
     */
    public static void updateAdvert(Context context) {
        // The application context is kept because the callback may run after the passed-in screen
        // is gone.
        final Context appContext = context.getApplicationContext();
        // The system property server.url, when set, overrides the resource value. advert/list is
        // appended directly, so the base needs a trailing slash.
        String baseUrl = System.getProperty("server.url", appContext.getString(R.string.server_url));
        Request request = new Request.Builder().url(baseUrl + "advert/list").build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "updateAdvert failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully into a string before the response is closed, since it
                // cannot be read after closing.
                String body = response.body().string();
                response.close();
                try {
                    JsonObject result = JsonParser.parseString(body).getAsJsonObject();
                    // A missing code field or a non-object reply throws, lands in the catch below,
                    // and leaves the stored list unchanged.
                    if (result.get("code").getAsInt() != 200) {
                        Log.e(TAG, "updateAdvert: " + body);
                        return;
                    }
                    List<AdvertModel> list = new Gson().fromJson(result.get("data"),
                            new TypeToken<List<AdvertModel>>() {
                            }.getType());
                    // A null or absent data field stores an empty list, so location lookups then
                    // find nothing.
                    AdvertUtils.saveAdvertList(appContext, list == null ? new ArrayList<>() : list);
                } catch (RuntimeException e) {
                    Log.e(TAG, "updateAdvert: " + body, e);
                }
            }
        });
    }

    /**
     * Copies the text the app settings give (AdvertConfig.freeTimeModel) to the clipboard. Nothing is copied when
     * no text is set.
     */
    public static void CopyStringToClipboard(Context context) {
        if (AdvertConfig.freeTimeModel == null || TextUtils.isEmpty(AdvertConfig.freeTimeModel.getF_CopyString())) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Plain text with no label, replacing whatever the clipboard held.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, AdvertConfig.freeTimeModel.getF_CopyString()));
    }
}
