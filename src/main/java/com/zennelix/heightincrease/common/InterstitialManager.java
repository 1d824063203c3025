/*
 * Holds one interstitial ad per process and keeps it preloaded so a screen can show it and
 * continue once it is dismissed. init must run first: it initializes Mobile Ads, creates the ad
 * for the given unit id and starts the first load. Before that, showAd finds no ad and only calls
 * its listener. showAd either shows a loaded ad and keeps the listener until onAdClosed, or calls
 * the listener at once and starts a load. A failed load is retried once, and the retry flag is
 * reset only when an ad is shown.
 */
package com.zennelix.heightincrease.common;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class InterstitialManager {
    private final String appId = "ca-app-pub-0000000000000000~0000000000";
    private static InterstitialManager instance;
    private InterstitialAd interstitialAd;
    private boolean retried = false;
    private OnAdDismissedListener listener;

    public static InterstitialManager getInstance() {
        if (instance == null) {
            instance = new InterstitialManager();
        }
        return instance;
    }

    /**
     * Skips when an ad is already loading or loaded, so repeated calls from showAd and the close
     * callback never stack requests.
     */
    private void loadAd() {
        if (interstitialAd == null) {
            return;
        }
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    public void init(Context context, String adUnitId) {
        MobileAds.initialize(context, appId);
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The listener is told first and then dropped, so its screen isn't kept; then the
                // next ad is preloaded.
                super.onAdClosed();
                if (listener != null) {
                    listener.onAdDismissed();
                    listener = null;
                }
                loadAd();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                if (!retried) {
                    retried = true;
                    loadAd();
                }
            }
        });
        loadAd();
    }

    /**
     * When no ad is ready the listener runs immediately, so callers cannot assume an ad appeared,
     * and the listener must be non-null on that path.
     */
    public void showAd(OnAdDismissedListener listener) {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            loadAd();
            listener.onAdDismissed();
        } else {
            retried = false;
            this.listener = listener;
            interstitialAd.show();
        }
    }

    public boolean isAdLoaded(){
        return interstitialAd != null && interstitialAd.isLoaded();
    }

    public interface OnAdDismissedListener {
        void onAdDismissed();
    }
}
