/* Stand-in for the kluas_update library (apache.rio.kluas_update, the maker's private update
 * library, not served by any registry here): asks the app server (the server_url setting, or the
 * system property server.url) whether a newer version exists. OkHttp on an io thread, Gson for
 * the reply, the result delivered on the main thread; a failed request reaches onError. */
package apache.rio.kluas_update.net;

import android.content.Context;

import apache.rio.kluas_update.bean.AppBean;
import apache.rio.kluas_update.bean.DataModel;
import apache.rio.kluas_update.retrofit.UpdateObserver;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppHttpReq {
    private static final OkHttpClient sClient = new OkHttpClient();

    /**
     * GET {server}getUpdateVerison with the given values and the app's version code ("code") as
     * query parameters.
     */
    public static void getUpdateVerison(HashMap<String, String> params, UpdateObserver<DataModel<AppBean>> observer) {
        Observable.fromCallable(() -> request(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private static DataModel<AppBean> request(Map<String, String> params) throws IOException {
        HttpUrl base = HttpUrl.get(serverUrl());
        HttpUrl.Builder url = base.newBuilder().addPathSegment("getUpdateVerison")
                .addQueryParameter("code", String.valueOf(AppUtils.getAppVersionCode()));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url.build()).get().build();
        try (Response response = sClient.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            DataModel<AppBean> model = new Gson().fromJson(response.body().string(),
                    new TypeToken<DataModel<AppBean>>() {
                    }.getType());
            if (model == null) {
                throw new IOException("empty reply");
            }
            return model;
        }
    }

    private static String serverUrl() {
        Context context = Utils.getApp();
        int id = context.getResources().getIdentifier("server_url", "string", context.getPackageName());
        String url = id == 0 ? null : context.getString(id);
        return System.getProperty("server.url", url);
    }
}
