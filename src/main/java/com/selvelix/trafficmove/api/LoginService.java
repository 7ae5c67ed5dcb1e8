package com.selvelix.trafficmove.api;

import com.selvelix.trafficmove.bean.LoginBean;
import com.selvelix.trafficmove.bean.Root;
import com.selvelix.trafficmove.bean.request.RequestLoginBean;

import f.L;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class LoginService {

    private static final String BASE_URL = "http://203.0.113.10:10080/";
    private static L client;

    public static LoginApi getLoginApi() {
        return buildRetrofit().create(LoginApi.class);
    }

    private static L buildClient() {
        f.b.a_2 logging = new f.b.a_2();
        logging.a(f.b.a_2.a_3.BODY);
        return new L.a_2()
                .a(new RebuildRequestInterceptor()).a(logging).a();
    }

    private static Retrofit buildRetrofit() {
        return new Retrofit.Builder().baseUrl(BASE_URL).addConverterFactory(GsonConverterFactory.create()).client(buildClient()).build();
    }

    public interface LoginApi {
        @POST("app/login")
        Call<Root<LoginBean>> login(@Body RequestLoginBean bean);
    }


}
