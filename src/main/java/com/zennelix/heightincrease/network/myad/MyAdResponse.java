/*
 * Gson model for the ad response: the JSON array under "data" becomes items, and each element maps
 * keys such as "name_app" and "_link" onto MyAdItem fields.
 */
package com.zennelix.heightincrease.network.myad;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyAdResponse {
    @SerializedName("data")
    @Expose
    public List<MyAdItem> items;

    /**
     * A missing "status" key leaves the int at 0, and missing string keys leave null.
     */
    public class MyAdItem{
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("name_app")
        @Expose
        public String nameApp;
        @SerializedName("content")
        @Expose
        public String content;
        @SerializedName("img_bg")
        @Expose
        public String imgBg;
        @SerializedName("_link")
        @Expose
        public String link;
        @SerializedName("status")
        @Expose
        public int status;
    }
}
