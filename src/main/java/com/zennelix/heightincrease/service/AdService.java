/*
 * Background service that keeps one interstitial ad loaded and exposes it through a static field
 * for the rest of the app. onStartCommand creates the ad, starts loading it and attaches a
 * listener that reloads it after each close and retries once after a failed load. While the
 * service exists it is registered on the default EventBus, so a ReloadAdEvent posted anywhere
 * reaches reloadAd. reloadAd then reloads the ad on the main thread, or builds it the same way
 * onStartCommand does if no ad exists yet.
 */
package com.zennelix.heightincrease.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.event.ReloadAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdService extends Service {

    // A failed load is retried only once
    private boolean retryAllowed = true;
    /**
     * Static and shared with other classes; each onStartCommand call replaces it with a new
     * instance, so holders of the old reference keep an ad that no longer reloads.
     */
    public static InterstitialAd interstitialAd;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets reloadAd receive events. It is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, which runs this
     * setup again and creates a fresh ad.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MobileAds.initialize(this);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTILTIAL_SPLASH));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Starts loading the next ad as soon as one is dismissed, so another is usually
                // ready the next time one is shown.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The flag is never set back to true, so for the life of this service instance
                // only the first failed load is retried.
                if (retryAllowed) {
                    retryAllowed = false;
                    interstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });
        return START_STICKY;
    }

    /**
     * Runs on an EventBus background thread, so the ad work below is posted to the main looper,
     * where the Mobile Ads SDK expects loadAd to be called.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void reloadAd(ReloadAdEvent event){
        Log.d("CheckReload","success");
        // With no network the event is dropped and no reload is queued for later.
        if (CommonUtils.isNetworkAvailable(this)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd!=null){
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                    }else {

                        MobileAds.initialize(AdService.this);
                        interstitialAd = new InterstitialAd(AdService.this);
                        interstitialAd.setAdUnitId(getResources().getString(R.string.ADMOB_INTERSTILTIAL_SPLASH));
                        interstitialAd.loadAd(new AdRequest.Builder().build());
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                super.onAdFailedToLoad(i);
                                if (retryAllowed) {
                                    retryAllowed = false;
                                    interstitialAd.loadAd(new AdRequest.Builder().build());
                                }
                            }
                        });
                    }

                }
            });
        }
    }
    @Override
    public void onDestroy() {
        // Unregisters before the service is torn down, so EventBus keeps no reference to the
        // destroyed instance.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
