/*
 * Robolectric test of the saved-diet list. Two DietEntry rows are stored through dao(), and the
 * list is reached from the show_my_diet item in NutritionNews's menu. The test checks that days
 * are listed newest first and that tapping a day opens a dialog listing its foods.
 */
package com.zennelix.heightincrease.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.helper.model.DietEntry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListDietActivityTest extends AppTest {

    @Test
    public void savedDaysListNewestFirstAndShowTheirFoods() throws Exception {
        // The day keys match the dates asserted below: 2023032 is day 32 of 2023, shown as
        // 1/2/2023, and 2024060 is day 60 of leap year 2024, shown as 29/2/2024.
        dao().insertNuEntities(new DietEntry(2023032, "0014"));
        // The four-character food string gives two foods, Carrots and Milk, in the dialog.
        dao().insertNuEntities(new DietEntry(2024060, "2840"));
        NutritionNews news = NutritionNewsTest.open();
        Menu menu = new RoboMenu(news);
        news.onCreateOptionsMenu(menu);
        news.onOptionsItemSelected(menu.findItem(R.id.show_my_diet));
        Intent intent = shadowOf(news).getNextStartedActivity();
        assertEquals(ListDietActivity.class.getName(), intent.getComponent().getClassName());
        // visible() attaches the window, so the RecyclerViews lay out and have view holders to
        // read and click.
        ListDietActivity activity = Robolectric.buildActivity(ListDietActivity.class, intent).setup().visible().get();
        RecyclerView days = activity.findViewById(R.id.recycler_diet);
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("29/2/2024", text(cell(days, 0, R.id.txt_date)));
        assertEquals("1/2/2023", text(cell(days, 1, R.id.txt_date)));

        // Position 0 is the newer day, so the dialog title is that day's date with spaced dashes.
        days.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("29 - 2 - 2024", text(dialog.findViewById(R.id.title_dialog)));
        RecyclerView foods = dialog.findViewById(R.id.recycler_diet);
        assertEquals(2, foods.getAdapter().getItemCount());
        assertEquals("Carrots", text(cell(foods, 0, R.id.txt_name_food)));
        assertEquals("Milk", text(cell(foods, 1, R.id.txt_name_food)));
    }
}
