package com.selvelix.trafficmove.api;

import com.google.gson.Gson;
import com.selvelix.trafficmove.contract.LoginContract;

import f.L;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitHolder {

    public static LoginContract.LoginPresenter listener;

    private static final String BASE_URL = "http://203.0.113.10:10080/";

    public static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(new Gson()))
            .client(buildHttpClient())
            .build();

    private static L buildHttpClient() {
        f.b.a_2 loggingInterceptor = new f.b.a_2();
        loggingInterceptor.a(f.b.a_2.a_3.BODY);
        L.a_2 builder = new L.a_2();
        builder.a(new SignedRequestInterceptor());
        builder.a(loggingInterceptor);
        return builder.a();
    }
}
