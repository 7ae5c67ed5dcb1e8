package com.selvelix.trafficmove.api;

import okhttp3.Interceptor;
import okhttp3.Response;

import java.io.IOException;

/**
 * Passes the request on as a rebuilt, otherwise unchanged copy.
 */
final class RebuildRequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request().newBuilder().build());
        return response;
    }

}
