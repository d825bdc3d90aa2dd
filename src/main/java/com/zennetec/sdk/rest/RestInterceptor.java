package com.zennetec.sdk.rest;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The first interceptor of the session client (AppModule.provideComponent adds it ahead of all
 * others). No caller asks more of it than being an interceptor, so each request goes on to the
 * rest of the chain as it came.
 */
public class RestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
