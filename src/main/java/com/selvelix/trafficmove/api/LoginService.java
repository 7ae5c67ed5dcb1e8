/*
 * Builds a one-endpoint Retrofit service for app/login that returns a plain Call, on its own
 * client without the signing headers or the result-code check.
 */
package com.selvelix.trafficmove.api;

import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestLoginBean;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LoginService {

    private static final String BASE_URL = System.getProperty("trafficmove.baseUrl", "http://203.0.113.10:10080/");
    private static OkHttpClient client;

    /**
     * Each call builds a fresh OkHttpClient and Retrofit; nothing is reused between calls.
     */
    public static LoginApi getLoginApi() {
        return buildRetrofit().create(LoginApi.class);
    }

    private static OkHttpClient buildClient() {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
        // RebuildRequestInterceptor runs first and the BASIC logger second, so the logged line
        // shows the request as that interceptor passed it on.
        return new OkHttpClient.Builder()
                .addInterceptor(new RebuildRequestInterceptor()).addInterceptor(logging).build();
    }

    private static Retrofit buildRetrofit() {
        return new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).client(buildClient()).build();
    }

    public interface LoginApi {
        @POST("app/login")
        Call<Root<LoginBean>> login(@Body RequestLoginBean bean);
    }


}
