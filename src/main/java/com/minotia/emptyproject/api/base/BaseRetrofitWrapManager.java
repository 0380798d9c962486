/*
 * Builds one RetrofitWrap per manager from the subclass's base URL and options, then turns it into
 * Retrofit service proxies on demand.
 */
package com.minotia.emptyproject.api.base;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public abstract class BaseRetrofitWrapManager {

    private final RetrofitWrap retrofitWrap ;

    public BaseRetrofitWrapManager(){

        RetrofitWrap.Builder builder = new RetrofitWrap.Builder(getBaseUrl());
        builder.addCallAdapter(RxJava2CallAdapterFactory.create());
        // This runs inside the superclass constructor, so subclass instance fields are not yet
        // assigned when applyOptions or getBaseUrl execute.
        applyOptions(builder);
        retrofitWrap = builder.build();

    }

    public abstract String getBaseUrl();

    /**
     * 选项配置
     * @param builder
     */
    public abstract void applyOptions(RetrofitWrap.Builder builder);

    public <T> T create(Class<T> clazz){
        // Each call goes through RetrofitFactory, which builds a new client and Retrofit every
        // time.
        return RetrofitFactory.getInstance(retrofitWrap).create(clazz);
    }

}
