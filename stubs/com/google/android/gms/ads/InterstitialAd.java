/*
 * Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms.ads), which no package
 * registry here serves. No ad network is reachable, so no ad ever loads: isLoaded() stays false,
 * and each load reports a network error to the listener later, on the main thread, as the ad
 * SDK does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private boolean loading = false;

    public InterstitialAd(Context context) {
    }

    /**
     * The ad unit ID is dropped, and loadAd never checks for one, unlike the real InterstitialAd,
     * which throws when it is unset.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Loading lasts until the failure is delivered. The listener is read then, so one set after
     * loadAd still hears it.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return false;
    }

    /**
     * Nothing is ever loaded, so there is nothing to show.
     */
    public void show() {
    }
}
