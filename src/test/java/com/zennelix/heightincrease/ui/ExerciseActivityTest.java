/*
 * Checks the below-19 exercise grid and the day list it leads to. grid stores the programme
 * progress before opening the grid, because the screen reads it while it is built. Cells before
 * the progress count as finished, the cell at the progress is current, and tapping a reached cell
 * passes its index as position to ListExActivity in mode 2. ListExActivity shows the routine for
 * that day and hands its mode and position on to TrainingActivity.
 */
package com.zennelix.heightincrease.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ExerciseActivityTest extends AppTest {

    // the below-19 grid, opened from its row on the home screen
    static ExerciseActivity grid(int progress) throws Exception {
        // commit writes synchronously, so the value is stored before the grid opens.
        prefs().edit().putInt("keybelow19", progress).commit();
        return (ExerciseActivity) GuideTest.open(R.id.layout_ex_below_19);
    }

    /**
     * The default of -1 makes a missing extra fail the check instead of matching 0.
     */
    static void assertList(Intent started, int mode, int position) {
        assertEquals(ListExActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(mode, started.getIntExtra("keyintentex", -1));
        assertEquals(position, started.getIntExtra("position", -1));
    }

    @Test
    public void gridShowsProgressAndOpensOnlyReachedDays() throws Exception {
        ExerciseActivity activity = grid(3);
        RecyclerView first = activity.findViewById(R.id.recyc_day_1);
        String v = app().getString(R.string.v);
        // With progress 3, cells 0 to 2 show the v label on the finished background.
        for (int i = 0; i < 3; i++) {
            TextView day = (TextView) cell(first, i, R.id.txt_day);
            assertEquals(v, day.getText().toString());
            assertEquals(R.drawable.bg_day_finish, shadowOf(day.getBackground()).getCreatedFromResId());
        }
        // Cell 3, labelled 4, is the current day, and cell 4 still shows its plain number 5.
        TextView today = (TextView) cell(first, 3, R.id.txt_day);
        assertEquals("4", today.getText().toString());
        assertEquals(R.drawable.bg_day_current, shadowOf(today.getBackground()).getCreatedFromResId());
        assertEquals("5", text(cell(first, 4, R.id.txt_day)));

        // A cell past the progress only shows the previous_day toast and starts nothing.
        cell(first, 10, R.id.txt_day).performClick();
        assertEquals(app().getString(R.string.previous_day), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A reached cell opens its day in the list, with mode 2 and position 2, and closes the
        // grid.
        cell(first, 2, R.id.txt_day).performClick();
        assertList(shadowOf(activity).getNextStartedActivity(), 2, 2);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullProgrammeAsksToResetAndRestartsAtDayOne() throws Exception {
        // At progress 84 the start button asks whether to reset. Confirming sets the progress to 0
        // and opens day 0.
        ExerciseActivity activity = grid(84);
        activity.findViewById(R.id.start_id).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app().getString(R.string.question_reset_ex), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, prefs().getInt("keybelow19", -1));
        assertList(shadowOf(activity).getNextStartedActivity(), 2, 0);
    }

    @Test
    public void dayListShowsRoutineAndStartsTraining() {
        Intent intent = new Intent(app(), ListExActivity.class).putExtra("keyintentex", 2).putExtra("position", 5);
        ListExActivity activity = Robolectric.buildActivity(ListExActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.recycler_ex);
        // Mode 2 at position 5 has five exercises. Each row reads the x_ label, the repeat count
        // 5, the x_times label and the exercise name.
        int[] names = {R.string.ex_16, R.string.ex_20, R.string.ex_3, R.string.ex_7, R.string.ex_11};
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 5; i++) {
            String row = app().getString(R.string.x_) + " 5 " + app().getString(R.string.x_times) + " " + app().getString(names[i]);
            assertEquals(row, text(cell(list, i, R.id.txt_count_repeat)));
        }
        activity.findViewById(R.id.start_id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrainingActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("keyintentex", -1));
        assertEquals(5, started.getIntExtra("position", -1));
        // a day the routine file doesn't hold opens an empty list
        intent.putExtra("position", 85);
        activity = Robolectric.buildActivity(ListExActivity.class, intent).setup().get();
        // No adapter is set at all, so the list has no rows.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_ex)).getAdapter());
    }
}
