/*
 * Turns a RetrofitWrap configuration into a ready Retrofit. It first builds an OkHttpClient with
 * the wrap's timeouts and interceptors, then builds a Retrofit on that client with the wrap's base
 * URL, call adapters and converters. Nothing is cached, so each call yields a new client and a new
 * Retrofit.
 */
package com.minotia.emptyproject.api.base;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class RetrofitFactory {

    private RetrofitFactory() {
    }

    /**
     * 根据RetrofitWrap的配置创建Retrofit
     */
    public static Retrofit getInstance(RetrofitWrap retrofitWrap) {

        // 创建okhttp
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

        // All three timeouts are read as milliseconds, so a value of 15000 means 15 seconds.
        clientBuilder.connectTimeout(retrofitWrap.getConnectTimeout(),TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(retrofitWrap.getReadTimeout(),TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(retrofitWrap.getWriteTimeout(),TimeUnit.MILLISECONDS);

        List<Interceptor> interceptors = retrofitWrap.getInterceptors();
        // Null or empty lists are skipped; entries are added in list order, which is the order
        // OkHttp runs them.
        if (interceptors!=null && interceptors.size()>0){
            for (Interceptor interceptor:interceptors){
                clientBuilder.addInterceptor(interceptor);
            }
        }
        // Network interceptors sit below OkHttp's own redirect and retry handling, so they can run
        // more than once per call, unlike the ones added above.
        List<Interceptor> networkInterceptors = retrofitWrap.getNetworkInterceptors();
        if (networkInterceptors!=null && networkInterceptors.size()>0){
            for (Interceptor interceptor:networkInterceptors){
                clientBuilder.addNetworkInterceptor(interceptor);
            }
        }

        // 创建Retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(retrofitWrap.getBaseUrl());
        retrofitBuilder.client(clientBuilder.build());

        // Retrofit consults factories in the order they were added, so earlier call adapters and
        // converters win for types they both accept.
        List<CallAdapter.Factory> callAdapters = retrofitWrap.getCallAdapters();
        if (callAdapters!=null && callAdapters.size()>0){
            for (CallAdapter.Factory factory:callAdapters){
                retrofitBuilder.addCallAdapterFactory(factory);
            }
        }
        List<Converter.Factory> converterAdapters = retrofitWrap.getConverterAdapters();
        if (converterAdapters!=null && converterAdapters.size()>0){
            for (Converter.Factory factory:converterAdapters){
                retrofitBuilder.addConverterFactory(factory);
            }
        }

        return retrofitBuilder.build();
    }
}
