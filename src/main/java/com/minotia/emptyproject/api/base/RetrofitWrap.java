/*
 * Holds the settings from which RetrofitFactory builds its client. Builder collects them with
 * defaults, and build() copies them into a RetrofitWrap that has getters only. The lists in the
 * result are the builder's own list objects, not copies.
 */
package com.minotia.emptyproject.api.base;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit/OkHttp settings that RetrofitFactory builds from: base URL, timeouts in milliseconds
 * (15 s each), interceptors, call adapters and converters (Gson).
 */
public class RetrofitWrap {
    private String baseUrl;
    private long connectTimeout;
    private long readTimeout;
    private long writeTimeout;
    /**
     * Both interceptor lists start empty and the builder has no method to fill them.
     */
    private List<Interceptor> interceptors;
    private List<Interceptor> networkInterceptors;
    private List<CallAdapter.Factory> callAdapters;
    private List<Converter.Factory> converterAdapters;

    /**
     * Private, so the only way to get an instance is Builder.build().
     */
    private RetrofitWrap(Builder builder) {
        baseUrl = builder.baseUrl;
        connectTimeout = builder.connectTimeout;
        readTimeout = builder.readTimeout;
        writeTimeout = builder.writeTimeout;
        // The list references are shared with the builder, so a second build() from the same
        // builder gives a wrap that uses the same lists.
        interceptors = builder.interceptors;
        networkInterceptors = builder.networkInterceptors;
        callAdapters = builder.callAdapters;
        converterAdapters = builder.converterAdapters;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public List<Interceptor> getNetworkInterceptors() {
        return networkInterceptors;
    }

    public List<CallAdapter.Factory> getCallAdapters() {
        return callAdapters;
    }

    /**
     * Built from Builder, this holds GsonConverterFactory as its one entry, since the builder adds
     * no other converter.
     */
    public List<Converter.Factory> getConverterAdapters() {
        return converterAdapters;
    }

    public static class Builder {
        /**
         * Final and set only by the constructor; it is stored without a null or format check.
         */
        private final String baseUrl;
        private long connectTimeout = 15000;
        private long readTimeout = 15000;
        private long writeTimeout = 15000;
        private List<Interceptor> interceptors = new ArrayList<>();
        private List<Interceptor> networkInterceptors = new ArrayList<>();
        private List<CallAdapter.Factory> callAdapters = new ArrayList<>();
        private List<Converter.Factory> converterAdapters = new ArrayList<>();

        /**
         * Gson is added here, so every wrap has it as its first converter without the caller
         * asking.
         */
        public Builder(String baseUrl) {
            this.baseUrl = baseUrl;
            converterAdapters.add(GsonConverterFactory.create());
        }

        /**
         * Factories keep the order in which they are added, and adding the same one twice keeps
         * both entries.
         */
        public Builder addCallAdapter(CallAdapter.Factory factory) {
            callAdapters.add(factory);
            return this;
        }

        /**
         * Does no checks; timeouts stay at 15000 unless changed, since this builder has no setters
         * for them.
         */
        public RetrofitWrap build() {
            return new RetrofitWrap(this);
        }
    }
}
