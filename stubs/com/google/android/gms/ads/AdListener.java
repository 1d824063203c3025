/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which no package
 * registry here serves. Every callback is empty, so the app's overrides may call super.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
