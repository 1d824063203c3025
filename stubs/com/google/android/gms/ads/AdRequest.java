/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which no package
 * registry here serves. A request carries nothing: no ad network is reachable.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /**
     * The code a load reports when the ad network cannot be reached.
     */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
