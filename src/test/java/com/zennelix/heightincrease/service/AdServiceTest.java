package com.zennelix.heightincrease.service;

import android.content.Intent;
import android.os.Looper;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.event.ReloadAdEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AdServiceTest extends AppTest {

    @Test
    public void reloadEventCreatesTheSharedInterstitial() throws Exception {
        AdService service = Robolectric.buildService(AdService.class).create().get();
        try {
            assertNull(AdService.interstitialAd);
            EventBus.getDefault().post(new ReloadAdEvent());
            // reloadAd runs on EventBus's background thread, then posts to the main looper
            for (int i = 0; i < 200 && AdService.interstitialAd == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull(AdService.interstitialAd);
        } finally {
            service.stopService(new Intent(service, AdService.class));
        }
    }
}
