/*
 * Holds the shared Retrofit, built once at class load with the RxJava call adapter, the Gson
 * converter and a client whose SignedRequestInterceptor signs each request and checks each
 * response's result code.
 */
package com.selvelix.trafficmove.api;

import com.google.gson.Gson;
import com.selvelix.trafficmove.contract.LoginContract;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {

    public static LoginContract.LoginPresenter listener;

    /**
     * Must stay above retrofit: static fields initialize in text order, and moved below it the
     * builder would get a null base URL and throw.
     */
    private static final String BASE_URL = System.getProperty("trafficmove.baseUrl", "http://203.0.113.10:10080/");

    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .client(buildHttpClient())
            .build();

    private static OkHttpClient buildHttpClient() {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor();
        // Level NONE makes this interceptor record nothing; request logging comes from
        // SignedRequestInterceptor instead.
        loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new SignedRequestInterceptor());
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }
}
