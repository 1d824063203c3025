/*
 * Gson model holding the integer "result" of the update check, which stays 0 when the key is
 * absent.
 */
package com.zennelix.heightincrease.network.update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateResponse {
    @SerializedName("result")
    @Expose
    public int result;
}
