/*
 * Retrofit interface for two GET endpoints; the leading slash makes each path resolve against the
 * host root of the base URL.
 */
package com.zennelix.heightincrease.network;

import retrofit2.http.GET;

import com.zennelix.heightincrease.network.myad.MyAdResponse;
import com.zennelix.heightincrease.network.update.UpdateResponse;

public interface ApiService {
    @GET("/zennelix/checkupdate")
    retrofit2.Call<UpdateResponse> checkUpdate();
    @GET("/zennelix/getMyad")
    retrofit2.Call<MyAdResponse> getMyAd();

}
