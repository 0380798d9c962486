/*
 * Supplies OkHttp interceptors that attach the signed-in user's id and token, plus app and device
 * details, to every request. One variant merges these fields with the URL query into JSON,
 * encrypts it and posts it as a single APIDATA form field. The other appends them to the URL query
 * and keeps the request otherwise intact. getCommonParamsInterceptor picks between them by its
 * flag. Both read user info from PetUserInfoHelper on each request, so a change of login takes
 * effect on the next call.
 */
package com.minotia.emptyproject.api.interceptor;

import android.os.Build;
import android.util.Log;

import apache.rio.kluas_update.utils.PackageUtil;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.Utils;
import com.minotia.emptyproject.api.aes.FH_CipherUtilWithPHP;
import com.minotia.emptyproject.bean.response.UserInfo;
import com.minotia.emptyproject.bean.user.PetUserInfoHelper;
import com.wlh.audio.R;

import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拦截器
 */

public class InterceptorUtil_Pet {

    public static String TAG = "猫狗翻译";

    // 日志打印拦截器
    public static HttpLoggingInterceptor getLogInterceptor(){
        // BASIC level logs only request and response lines, not headers or bodies; each line
        // passes through GsonUtils.toJson, so it appears as a quoted JSON string.
        return new HttpLoggingInterceptor(message -> Log.d(TAG, "猫狗翻译请求参数:" + GsonUtils.toJson(message))).setLevel(HttpLoggingInterceptor.Level.BASIC);
    }


    // 通用参数拦截器
    public static Interceptor getCommonParamsInterceptor(boolean isfh, String noAes) {
        // noAes is used only on the encrypting path, as the cipher key; the other path ignores it.
        if (isfh) {
            return tokenInterceptor(noAes);
        } else {
            return tokenInterceptor_NoAes();
        }
    }

    /**
     * 新的通用参数拦截器，放在APIDATA中
     * */
    private static Interceptor tokenInterceptor(String noAes) {
        // Query parameters are written after the common fields, so a query name such as version
        // replaces the common value with the URL's one. The original body is dropped and the
        // request is rewritten as a POST to the same URL, query included.
        return chain -> {
            // 获取token
            UserInfo user = PetUserInfoHelper.getInstance().getUserInfo();
            String user_id = String.valueOf(user.getId());
            String token = user.getToken();
            Request oldRequest = chain.request();
            HttpUrl url = oldRequest.url();
            Set<String> queryNames = url.queryParameterNames();
            JSONObject jsonObject = new JSONObject();
            String content = null;
            try {
                jsonObject.put("user_id", user_id);
                jsonObject.put("token", token);
                jsonObject.put("package_name", PackageUtil.getInstance().getPackageName());
                jsonObject.put("version", "" + PackageUtil.getInstance().getVersionCode());
                jsonObject.put("channel", Utils.getApp().getString(R.string.channel));
                jsonObject.put("brand", Build.BRAND);
                jsonObject.put("model", Build.MODEL);
                jsonObject.put("os_version", Build.VERSION.RELEASE);

                for(String queryName:queryNames){
                    jsonObject.put(queryName,url.queryParameter(queryName));
                }
                FH_CipherUtilWithPHP cipher = new FH_CipherUtilWithPHP(noAes);
                content = cipher.encrypt(jsonObject.toString().getBytes());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormBody.Builder newFormBody = new FormBody.Builder();
            newFormBody.add("APIDATA",content);

            // Only the URL and the new form body are carried over; headers of the original request
            // are not copied.
            return chain.proceed(new Request.Builder().url(oldRequest.url()).post(newFormBody.build()).build());
        };
    }

    /**
     * 新的通用参数拦截器，在url中拼接
     * */
    private static Interceptor tokenInterceptor_NoAes() {


        // Unlike the encrypting path, this keeps the method, body and headers; only the URL
        // changes.
        return chain -> {
            // 获取token
            UserInfo user = PetUserInfoHelper.getInstance().getUserInfo();
            String user_id = String.valueOf(user.getId());
            String token = user.getToken();
            Request oldRequest = chain.request();
            HttpUrl url = oldRequest.url();
            // The builder already holds the request's own query parameters.
            HttpUrl.Builder authorizedUrlBuilder = url.newBuilder();

            // 在请求参数中拼上通用参数
            authorizedUrlBuilder
                    .addQueryParameter("user_id", user_id)
                    .addQueryParameter("token", token)
                    .addQueryParameter("package_name", PackageUtil.getInstance().getPackageName())
                    .addQueryParameter("version", "" + PackageUtil.getInstance().getVersionCode())
                    .addQueryParameter("channel", Utils.getApp().getString(R.string.channel))
                    .addQueryParameter("brand", Build.BRAND)
                    .addQueryParameter("model", Build.MODEL)
                    .addQueryParameter("os_version", Build.VERSION.RELEASE)
                    .addQueryParameter("noAes", "1");


            return chain.proceed(oldRequest.newBuilder()
                    .method(oldRequest.method(), oldRequest.body())
                    .url(authorizedUrlBuilder.build())
                    .build());
        };

    }
}
