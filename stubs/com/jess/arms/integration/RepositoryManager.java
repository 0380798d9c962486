/* Stand-in for MVPArms (com.jess.arms, not served by any registry here): one Retrofit (OkHttp client, RxJava 2
   call adapter, Gson converter) on the given base URL; each service interface is created once and cached. */
package com.jess.arms.integration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Retrofit retrofit;
    private final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * baseUrl must end with "/", as Retrofit requires.
     */
    public RepositoryManager(String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(Class<T> service) {
        Object s = services.get(service);
        if (s == null) {
            s = retrofit.create(service);
            services.put(service, s);
        }
        return (T) s;
    }
}
