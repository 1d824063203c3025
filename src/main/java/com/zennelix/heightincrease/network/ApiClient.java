/*
 * Lazily builds one Retrofit client for the backend and exposes its two GET calls as asynchronous
 * requests. getService creates Retrofit on first use from baseUrl, a Gson converter, and an
 * OkHttpClient with 30-second connect, read and write timeouts, then caches the ApiService proxy.
 * checkUpdate and getMyAd enqueue calls on that proxy and deliver results to the caller's
 * Callback. The base URL comes from the api.base.url system property when it is set, with a fixed
 * address as the default.
 */
package com.zennelix.heightincrease.network;

import okhttp3.Response;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import android.content.Context;

import retrofit2.Callback;
import retrofit2.Retrofit;

import com.zennelix.heightincrease.network.myad.MyAdResponse;
import com.zennelix.heightincrease.network.update.UpdateResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class ApiClient {
    private static Context context;
    private ApiService apiService;
    private OkHttpClient client;
    private static ApiClient instance;
    private String baseUrl = System.getProperty("api.base.url", "http://203.0.113.10:3100");

    /**
     * The constructor writes the shared static context, and getInstance passes whatever was last
     * stored there, so the singleton has a context only if an ApiClient was constructed before
     * getInstance first ran.
     */
    public ApiClient(Context context) {
        this.context = context;
    }

    public static ApiClient getInstance() {
        if (null == instance) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    private OkHttpClient buildClient() {
        if (null == client) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30L, TimeUnit.SECONDS)
                    .readTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        // Rebuilds the request with its own URL unchanged, so every request passes
                        // through with the same URL.
                        @Override
                        public Response intercept(Interceptor.Chain chain) throws IOException {
                            Request request = chain.request();
                            String url = request.url().toString();
                            return chain.proceed(request.newBuilder().url(url).build());
                        }
                    }).build();
        }
        return client;
    }

    public void checkUpdate(Callback<UpdateResponse> callback) {
        getService().checkUpdate().enqueue(callback);
    }

    public ApiService getService() {
        if (null == apiService) {
            Retrofit mRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(buildClient())
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .build();
            apiService = mRetrofit.create(ApiService.class);
        }
        return apiService;
    }

    public void getMyAd(Callback<MyAdResponse> callback){
        getService().getMyAd().enqueue(callback);
    }


}
