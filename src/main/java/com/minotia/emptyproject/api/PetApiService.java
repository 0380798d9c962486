package com.minotia.emptyproject.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.obdatix.audioclip.config.BaseCallBack;

import com.wlh.audio.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain OkHttp requests to the app server (the same base URL as the Retrofit calls). The reply is
 * parsed by the callback on OkHttp's thread; the result or the error reaches the callback on the
 * main thread.
 */
public class PetApiService {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Asks the server for the on/off switch named key (GET getSwitch?key=...).
     */
    public static <T> void getSwitch(Context context, String key, BaseCallBack<T> callback) {
        String baseUrl = System.getProperty("server.url", context.getString(R.string.server_url));
        HttpUrl url = HttpUrl.get(baseUrl).newBuilder()
                .addPathSegment("getSwitch")
                .addQueryParameter("key", key)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    T result = callback.parseNetworkResponse(response, 0);
                    mainHandler.post(() -> callback.onResponse(result, 0));
                } catch (Exception e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                } finally {
                    response.close();
                }
            }
        });
    }
}
