/*
 * Passes the request on unchanged and logs the method, URL and status only after the answer
 * returns.
 */
package com.alrilia.user.retorfit;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the code of its answer.
 */
public class InterceptorLog implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // If proceed throws an IOException, nothing is logged and the exception reaches the
        // caller.
        Response response = chain.proceed(request);
        Log.d("InterceptorLog", request.method() + " " + request.url() + " -> " + response.code());
        return response;
    }
}
