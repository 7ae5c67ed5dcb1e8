package com.selvelix.trafficmove.api;

import f.H;
import f.V;

import java.io.IOException;

/**
 * Passes the request on as a rebuilt, otherwise unchanged copy.
 */
final class RebuildRequestInterceptor implements H {

    @Override
    public V a(H.a_2 chain) throws IOException {
        V response = chain.a(chain.request().f().a());
        return response;
    }

}
