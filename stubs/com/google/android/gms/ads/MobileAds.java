/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which no package
 * registry here serves. There is no ad network to set up, so initializing does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
