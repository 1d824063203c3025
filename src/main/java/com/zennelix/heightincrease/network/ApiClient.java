package com.zennelix.heightincrease.network;

import a.ab;
import a.t;
import a.w;
import a.z;

import android.content.Context;

import c.d;
import c.m;

import com.zennelix.heightincrease.network.myad.MyAdResponse;
import com.zennelix.heightincrease.network.update.UpdateResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * The context is static and only the public constructor sets it; getInstance before any
 * constructor call builds an instance holding null.
 */
public class ApiClient {
    private static Context context;
    private ApiService apiService;
    private w client;
    private static ApiClient instance;
    private String baseUrl = "http://203.0.113.10:3100";

    public ApiClient(Context context) {
        this.context = context;
    }

    public static ApiClient getInstance() {
        if (null == instance) {
            instance = new ApiClient(context);
        }
        return instance;
    }

    /**
     * Built on the first call and reused after that.
     */
    private w buildClient() {
        if (null == client) {
            client = new w.a_2()
                    .a(30L, TimeUnit.SECONDS)
                    .b(30L, TimeUnit.SECONDS)
                    .c(30L, TimeUnit.SECONDS)
                    .a(new t() {
                        @Override
                        public ab a(t.a_2 chain) throws IOException {
                            z request = chain.a();
                            String url = request.a().toString();
                            return chain.a(request.e().a(url).a());
                        }
                    }).a();
        }
        return client;
    }

    public void checkUpdate(d<UpdateResponse> callback) {
        getService().checkUpdate().a(callback);
    }

    /**
     * Created once on first use; the base URL is read only then, so later calls reuse the same
     * service.
     */
    public ApiService getService() {
        if (null == apiService) {
            String url = baseUrl;
            m mRetrofit = new m.a_2()
                    .a(url)
                    .a(buildClient())
                    .a(c.a.a.a_2.a())
                    .a();
            apiService = mRetrofit.a(ApiService.class);
        }
        return apiService;
    }

    public void getMyAd(d<MyAdResponse> callback){
        getService().getMyAd().a(callback);
    }


}
