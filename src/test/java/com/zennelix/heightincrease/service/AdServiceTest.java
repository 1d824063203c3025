/*
 * Checks that the interstitial shared through AdService's static field is reloaded when a screen
 * goes back with none ready. The service is created first so it can receive the event,
 * NutritionNews's back press posts it, and the test polls until the field is set.
 */
package com.zennelix.heightincrease.service;

import android.os.Looper;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.ui.NutritionNews;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AdServiceTest extends AppTest {

    @Test
    public void backWithNoAdReadyReloadsTheSharedInterstitial() throws Exception {
        ServiceController<AdService> service = Robolectric.buildService(AdService.class).create();
        // The service is destroyed in finally, so it does not outlive the test even when an
        // assertion fails.
        try {
            assertNull(AdService.interstitialAd);
            // NutritionNews posts a ReloadAdEvent on back when no interstitial is ready
            Robolectric.buildActivity(NutritionNews.class).setup().get().onBackPressed();
            // reloadAd runs on EventBus's background thread, then posts to the main looper
            for (int i = 0; i < 200 && AdService.interstitialAd == null; i++) {
                // Up to 200 rounds of 10 ms, idling the main looper on each round so the posted
                // load can complete.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(AdService.interstitialAd);
        } finally {
            service.destroy();
        }
    }
}
