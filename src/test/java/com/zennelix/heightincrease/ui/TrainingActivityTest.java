/*
 * Robolectric tests for TrainingActivity, opened with keyintentex 2 and a position. train steps
 * through all five exercises, pressing the 30-second start button when it shows, then next, and
 * idling 31 seconds each time. The first test checks that finishing records today's
 * findExEntityBelowByDay entry, raises keybelow19 and shows the done dialog, and that this happens
 * only once per calendar day. The second checks that pressing back mid-session asks before
 * quitting.
 */
package com.zennelix.heightincrease.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainingActivityTest extends AppTest {

    @Before
    public void media() {
        // Every media source reports a 500 ms duration with no preparation delay. Without a
        // provider, ShadowMediaPlayer rejects the data source the activity sets.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static TrainingActivity open(int position) {
        Intent intent = new Intent(app(), TrainingActivity.class).putExtra("keyintentex", 2).putExtra("position", position);
        return Robolectric.buildActivity(TrainingActivity.class, intent).setup().visible().get();
    }

    static void wait31s() {
        // 31 seconds is just past a 30-second step, so its timer has run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    }

    static TrainingActivity train(int position) {
        TrainingActivity activity = open(position);
        for (int step = 0; step < 5; step++) {
            // Only some steps show the start button. Those steps are started and must show next
            // once their time has run.
            if (activity.findViewById(R.id.txt_start_30s).getVisibility() == View.VISIBLE) {
                activity.findViewById(R.id.txt_start_30s).performClick();
                wait31s();
                assertEquals(View.VISIBLE, activity.findViewById(R.id.next_id).getVisibility());
            }
            // The counter reads 1/5 before the first next and 5/5 before the last.
            assertEquals((step + 1) + "/5", text(activity.findViewById(R.id.txt_coutstep)));
            activity.findViewById(R.id.next_id).performClick();
            wait31s();
        }
        return activity;
    }

    @Test
    public void finishingTheLastStepRecordsTheDayOncePerCalendarDay() {
        Calendar cal = Calendar.getInstance();
        int key = key(cal);
        // Seeding 2 and finishing position 2 takes keybelow19 to 3. Finishing position 3 later the
        // same day leaves it at 3.
        prefs().edit().putInt("keybelow19", 2).commit();
        train(2);
        assertEquals(3, prefs().getInt("keybelow19", 0));
        assertNotNull(dao().findExEntityBelowByDay(key));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals(app().getString(R.string.great_day),
                text(done.findViewById(R.id.txt_content)));

        train(3);
        assertEquals(3, prefs().getInt("keybelow19", 0));
    }

    @Test
    public void backBeforeTheEndAsksToQuit() {
        TrainingActivity activity = open(2);
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app().getString(R.string.question_quit_tranning), shadowOf(dialog).getMessage().toString());
        // The dialog only asks; the activity keeps running until the user answers.
        assertFalse(activity.isFinishing());
    }
}
