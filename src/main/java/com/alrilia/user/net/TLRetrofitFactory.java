/*
 * Builds the OkHttp client and the Retrofit instance that turn RetrofitApi into working calls. The
 * constructor sets three timeouts and an interceptor that rewrites every request's headers. A
 * build method must then set the base URL, because mRetrofit stays null until then and
 * createService needs it. getInstance keeps one lazily made instance with 60-second timeouts, and
 * the public constructor can make others.
 */
package com.alrilia.user.net;

import com.alrilia.user.constants.TLConstants;
import com.alrilia.user.retorfit.InterceptorLog;
import com.alrilia.user.util.Prefs;
import com.donkingliang.imageselector.utils.StringUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TLRetrofitFactory {
    private Retrofit mRetrofit;
    private OkHttpClient mHttpClient;
    public static TLRetrofitFactory instance;

    /**
     * Creates the instance on the first call and returns the same one after that. It has no
     * Retrofit until a build method has run on it.
     */
    public static TLRetrofitFactory getInstance() {
        if (instance == null) {
            instance = new TLRetrofitFactory();
        }
        return instance;
    }

    private TLRetrofitFactory() {
        this(60, 60, 60);
    }

    /**
     * Runs on every request, so a token saved in Prefs after login is sent from the next call on.
     * When no token is saved, a fixed literal is sent instead.
     */
    private static Headers addHeaders(){
        Headers.Builder builder = new Headers.Builder();
        builder.add("token", StringUtils.isEmptyString(Prefs.getToken())?"sampleco": Prefs.getToken());
        builder.add("device", "android");
        return builder.build();
    }

    /**
     * Timeouts are in seconds, so 60, 60, 60 gives one minute each for connect, read and write.
     */
    public TLRetrofitFactory(int connectTimeout, int readTimeout, int writeTimeout) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS);

        //在此处做请求拦截，可以添加请求头部，打印log等
        httpClient.addInterceptor(new InterceptorLog() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // headers() replaces the request's whole header set, so a header added earlier,
                // for example by an @Header, is dropped and only token and device are sent.
                Request newRequest = request.newBuilder()
                        .headers(addHeaders())
                        .method(request.method(), request.body())
                        .build();
                return chain.proceed(newRequest);
            }
        });

        mHttpClient = httpClient.build();
    }


    /**
     * Each build call makes a new Retrofit over the same client and replaces the previous one, so
     * services created earlier keep their old base URL.
     */
    public TLRetrofitFactory buildGsonRetrofit() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(TLConstants.HOST_ADDRESS)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    public TLRetrofitFactory buildGsonRetrofitDC() {
        mRetrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/")
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    public TLRetrofitFactory buildGsonRetrofit(String baseUrl) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return this;
    }

    /**
     * 获取服务
     *
     * @param cls <> 中的类
     * @param <T> 泛型
     */
    public <T> T createService(Class<T> cls) {
        return mRetrofit.create(cls);
    }
}
