/*
 * Stand-in for Google Mobile Ads' banner AdView (com.google.android.gms.ads), which no package
 * registry here serves. No ad network is reachable, so no banner ever loads: each load reports
 * a network error to the listener later, on the main thread, as the ad SDK does.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The listener is read when the failure is delivered, so one set after loadAd still hears it.
     */
    public void loadAd(AdRequest request) {
        // No ad size or ad unit ID is checked here, while the real loadAd throws
        // IllegalStateException when they are unset.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }
}
