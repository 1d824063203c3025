/*
 * Robolectric tests for the NutitionActivity checklist. tick builds the activity, clicks the given
 * rows and then clicks confirm. One test checks that a valid set of rows is saved once per day,
 * that the check_nu_day preference becomes today's day of year, and that a congratulation dialog
 * shows. The other checks that a set without a vitamin row only shows a toast.
 */
package com.zennelix.heightincrease.ui;

import android.app.Dialog;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NutitionActivityTest extends AppTest {

    static NutitionActivity tick(int... rows) {
        NutitionActivity activity = Robolectric.buildActivity(NutitionActivity.class).setup().visible().get();
        for (int row : rows) {
            activity.findViewById(row).performClick();
        }
        activity.findViewById(R.id.txt_confirm).performClick();
        return activity;
    }

    @Test
    public void tickedDayIsSavedOncePerDay() {
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_YEAR);
        // Storing day + 1 makes the saved day differ from today, so the first confirm may save.
        // For example, on day 45 the preference holds 46.
        prefs().edit().putInt("check_nu_day", day + 1).commit();
        NutitionActivity activity = tick(R.id.layout_botyenmach, R.id.layout_vitamin_a, R.id.layout_canxi);
        assertEquals(key(cal), dao().getAllNuEntities().get(0).date);
        assertEquals(day, prefs().getInt("check_nu_day", 0));
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals(activity.getString(R.string.greate_nu), text(done.findViewById(R.id.txt_content)));

        // The preference now equals today, so this confirm is refused with the select_nu toast and
        // the entry count stays at 1.
        activity.findViewById(R.id.txt_confirm).performClick();
        assertEquals(activity.getString(R.string.select_nu), ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao().getAllNuEntities().size());
    }

    @Test
    public void missingVitaminSavesNothing() {
        NutitionActivity activity = tick(R.id.layout_daunanh, R.id.layout_zn);
        assertEquals(activity.getString(R.string._vitamin), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao().getAllNuEntities().size());
        // No dialog has been shown at all, not even the congratulation one.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
