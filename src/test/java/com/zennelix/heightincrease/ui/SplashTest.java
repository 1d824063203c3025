/*
 * Robolectric tests of start-up. Splash starts AdService at once and, after a delay, starts either
 * the intro or the home screen and finishes. launch checks that timing on the main looper and
 * returns the intent Splash started. The first test shows the keysfirstopen preference choosing
 * the target. The second walks FirstOpenActivity's three pages to the home screen.
 */
package com.zennelix.heightincrease.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.MainActivity;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.service.AdService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SplashTest extends AppTest {

    static Intent launch() {
        long start = SystemClock.uptimeMillis();
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(AdService.class.getName(), shadowOf(splash).getNextStartedService().getComponent().getClassName());
        // Idles until 4999 ms after building began, measured from start so that setup time counts.
        // If setup took 30 ms, the looper idles 4969 ms, and no screen may have started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 4999 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second passes Splash's delay, so by then it has started its next screen and is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchOpensIntroLaterLaunchesHome() {
        assertEquals(FirstOpenActivity.class.getName(), launch().getComponent().getClassName());
        // The first launch ran with the preference unset and went to the intro; with keysfirstopen
        // false, the same launch goes to MainActivity.
        prefs().edit().putBoolean("keysfirstopen", false).apply();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void introThreePagesThenHome() {
        // Built from the intent Splash started, the same way the app reaches this screen.
        FirstOpenActivity intro = Robolectric.buildActivity(FirstOpenActivity.class, launch()).setup().get();
        TextView text = intro.findViewById(R.id.txt_gioithieu);
        ImageView next = intro.findViewById(R.id.img_next);
        int[] pages = {R.string.gt_1, R.string.gt_2, R.string.gt_3};
        int[] colours = {R.color.color_open_1, R.color.color_open_2, R.color.color_open_3};
        for (int i = 0; i < 3; i++) {
            // Page one shows without a click; each later page needs one click on the next arrow.
            if (i > 0) next.performClick();
            assertEquals(intro.getString(pages[i]), text.getText().toString());
            assertEquals(ContextCompat.getColor(intro, colours[i]),
                    ((ColorDrawable) intro.findViewById(R.id.v_bg_1).getBackground()).getColor());
        }
        // On the last page the arrow shows ic_checked, and only the click after that leaves for
        // home.
        assertEquals(R.drawable.ic_checked, shadowOf(next.getDrawable()).getCreatedFromResId());
        assertNull(shadowOf(intro).getNextStartedActivity());
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
