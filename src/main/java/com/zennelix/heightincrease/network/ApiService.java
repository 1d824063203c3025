package com.zennelix.heightincrease.network;

import c.b.f;

import com.zennelix.heightincrease.network.myad.MyAdResponse;
import com.zennelix.heightincrease.network.update.UpdateResponse;

/**
 * The path spells getMyad while the method is getMyAd; keep each.
 */
public interface ApiService {
    @f(a = "/zennelix/checkupdate")
    c.b_2<UpdateResponse> checkUpdate();
    @f(a = "/zennelix/getMyad")
    c.b_2<MyAdResponse> getMyAd();

}
