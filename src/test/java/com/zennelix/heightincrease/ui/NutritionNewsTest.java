/*
 * Robolectric tests for NutritionNews, where the user picks foods from category lists and confirms
 * them. pick taps the first food in a list and then the yes card in that food's dialog. The first
 * test saves calcium, protein and vitamin picks through a confirm question. It then reopens the
 * screen to check the day's foods show read-only, and that txt_yes deletes the day's record and
 * restarts the screen. The second test checks that leaving out calcium saves nothing.
 */
package com.zennelix.heightincrease.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NutritionNewsTest extends AppTest {

    // opened from its row on the home screen
    static NutritionNews open() throws Exception {
        return (NutritionNews) GuideTest.open(R.id.layout_nu);
    }

    static void pick(NutritionNews activity, int list) {
        // cell gives the img_food view in row 0 of the list; tapping it opens the food dialog,
        // which is then the latest dialog.
        cell(activity.findViewById(list), 0, R.id.img_food).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cardview_yes).performClick();
    }

    @Test
    public void chosenFoodsAreSavedShownReadOnlyAndRedone() throws Exception {
        Calendar cal = Calendar.getInstance();
        int key = key(cal);
        NutritionNews activity = open();
        pick(activity, R.id.recycler_nutri_canxi_new);
        pick(activity, R.id.recycler_nutri_protein_new);
        pick(activity, R.id.recycler_nutri_vitamin_new);
        activity.findViewById(R.id.txt_confirm).performClick();
        // With these three picks, confirming first asks the lack_milk_yogurt question instead of
        // saving at once.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.lack_milk_yogurt), shadowOf(question).getMessage().toString());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work, so whatever the positive button posted has finished
        // before the record is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The stored string holds five two-character ids, more than the three picks. The reopened
        // list below has the same five items, with Milk last.
        assertEquals("0014284140", dao().findNuEntityByDay(key).foodIds);
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals(activity.getString(R.string.greate_nu), text(done.findViewById(R.id.txt_content)));

        NutritionNews again = open();
        // Once today has a record, the placeholder for an empty day is hidden.
        assertEquals(View.GONE, again.findViewById(R.id.layout_dont_select).getVisibility());
        RecyclerView today = again.findViewById(R.id.recycler_diet_today_selected);
        assertEquals(5, today.getAdapter().getItemCount());
        assertEquals("Milk", text(cell(today, 4, R.id.txt_name_food)));
        cell(today, 0, R.id.img_food).performClick();
        Dialog food = ShadowDialog.getLatestDialog();
        assertEquals("Cheese", text(food.findViewById(R.id.txt_name_food)));
        // The yes card is hidden, so a saved food can be viewed but not picked again.
        assertEquals(View.GONE, food.findViewById(R.id.cardview_yes).getVisibility());

        again.findViewById(R.id.txt_yes).performClick();
        assertNull(dao().findNuEntityByDay(key));
        // txt_yes removes today's record and starts a fresh NutritionNews, so the screen shows the
        // empty day again.
        assertEquals(NutritionNews.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void confirmWithoutCalciumSavesNothing() throws Exception {
        NutritionNews activity = open();
        pick(activity, R.id.recycler_nutri_protein_new);
        pick(activity, R.id.recycler_nutri_vitamin_new);
        activity.findViewById(R.id.txt_confirm).performClick();
        // Only the _mineral toast shows; no question or save follows.
        assertEquals(activity.getString(R.string._mineral), ShadowToast.getTextOfLatestToast());
        assertEquals(0, dao().getAllNuEntities().size());
    }
}
