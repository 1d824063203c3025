/*
 * Stateless static helpers used from other screens, each working only on the Context or view
 * passed in. They cover resource lookup, launching external viewers, banner ad loading and
 * system-service queries. They also hold two index-paired int tables and a parser that reads
 * fixed-width two-digit numbers from a string.
 */
package com.zennelix.heightincrease.common;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennelix.heightincrease.R;

public class CommonUtils {
    public static String getString(Context context, int id) {
        return context.getResources().getString(id);
    }

    /**
     * Tries the vnd.youtube: scheme first; if no activity handles it, startActivity throws
     * ActivityNotFoundException and the same id is opened as a web URL instead. An exception from
     * the fallback call reaches the caller.
     */
    public static void openYoutube(Context context, String videoId) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    /**
     * The only callback with an effect is onAdFailedToLoad, which hides the banner with GONE so it
     * takes no space in the layout.
     */
    public static void loadBannerAd(final AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Reports only whether an active network exists, not whether it reaches the internet; a null
     * active network means offline.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * Compares fully qualified class names against each running service the ActivityManager
     * reports, with Integer.MAX_VALUE as the list limit so no entry is cut off.
     */
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Parallel to frameCounts: entry i here pairs with entry i there, so both arrays must keep
     * 21 entries.
     */
    public static final int videoStringIds[] = {
            R.string.v_1, R.string.v_2, R.string.v_3, R.string.v_4,
            R.string.v_5, R.string.v_6, R.string.v_7, R.string.v_8,
            R.string.v_9, R.string.v_10, R.string.v_11, R.string.v_12,
            R.string.v_13, R.string.v_14, R.string.v_15, R.string.v_16,
            R.string.v_17, R.string.v_18, R.string.v_19, R.string.v_20, R.string.v_21,
    };

    /**
     * Entry i gives the count for videoStringIds[i]; for example, index 0 (v_1) holds 2 while
     * index 9 (v_10) holds 1.
     */
    public static final int frameCounts[] = {2, 2, 2, 2, 2, 2, 2, 2, 2, 1, 2, 2, 1, 2, 2, 1, 2, 2, 2, 2, 1};

    // Splits the text into two-digit numbers
    public static int[] parseIntArray(String text) {
        // Integer division halves the length, so a trailing odd character is ignored: "07123"
        // gives {7, 12}. A non-numeric pair throws NumberFormatException, and an empty text yields
        // an empty array.
        int[] array = new int[text.length() / 2];
        for (int index = 0; index < text.length() / 2; index++) {
            array[index] = Integer.parseInt(text.substring(index * 2, (index + 1) * 2));
        }
        return array;
    }
}
