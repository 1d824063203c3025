/*
 * Lists saved diet entries, newest first, and shows a dialog with the foods of the tapped entry.
 * setupViews loads the entries from the DbHelper DAO and the food catalogue from FoodLoader, then
 * builds the date list and a reusable dialog. onDateClick passes the entry to showDietDetail. That
 * method decodes the date for the dialog title, refills the shared selectedFoods list from the
 * entry's ids, and shows the dialog.
 */
package com.zennelix.heightincrease.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.common.adapter.DateAdapter;
import com.zennelix.heightincrease.common.adapter.FoodAdapter;
import com.zennelix.heightincrease.common.data.FoodData;
import com.zennelix.heightincrease.common.data.FoodLoader;
import com.zennelix.heightincrease.helper.DbHelper;
import com.zennelix.heightincrease.helper.model.DietEntry;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class ListDietActivity extends AppCompatActivity implements DateAdapter.DateClickListener {

    @BindView(R.id.recycler_diet)
    RecyclerView recyclerViewDiet;
    DateAdapter dietAdapter;
    DbHelper dbHelper;
    List<DietEntry> diets;

    /**
     * The same list instance backs foodAdapter; showDietDetail clears and refills it instead of
     * replacing it.
     */
    List<FoodData.FoodItem> selectedFoods;
    /**
     * Food catalogue indexed by the ids stored in DietEntry.foodIds; it stays empty if loading
     * fails.
     */
    List<FoodData.FoodItem> foods;
    Dialog detailDialog;
    TextView detailTitle;
    RecyclerView detailRecycler;
    FoodAdapter foodAdapter;

    private void showDietDetail(DietEntry diet) {
        // The date is stored as year * 1000 + day of year
        Calendar calendar = Calendar.getInstance();
        // For a value of Y * 1000 + D, % 1000 gives D and / 1000 gives Y; for example, 5123 gives
        // day 123 of year 5.
        calendar.set(Calendar.DAY_OF_YEAR, diet.date % 1000);
        calendar.set(Calendar.YEAR, diet.date / 1000);
        // Calendar months start at 0, so 1 is added to show a day - month - year title.
        detailTitle.setText(calendar.get(Calendar.DATE) + " - " + (calendar.get(Calendar.MONTH) + 1) + " - " + calendar.get(Calendar.YEAR));
        selectedFoods.clear();
        if (diet.foodIds != null) {
            // Each id is used as a position in foods, so an id outside the loaded catalogue would
            // throw IndexOutOfBoundsException. The string is parsed again on every loop pass.
            for (int i = 0; i < CommonUtils.parseIntArray(diet.foodIds).length; i++) {
                selectedFoods.add(foods.get(CommonUtils.parseIntArray(diet.foodIds)[i]));
            }
        }
        // Needed because the adapter's list was changed in place.
        foodAdapter.notifyDataSetChanged();
        detailDialog.show();
    }

    private void setupViews() {
        dbHelper = DbHelper.getInstance(this);
        diets = new ArrayList<>();
        selectedFoods = new ArrayList<>();
        diets.addAll(dbHelper.getEntityDao().getAllNuEntities());
        // Reversed from the order getAllNuEntities returns, so the last stored entry is listed first.
        Collections.reverse(diets);
        dietAdapter = new DateAdapter(this, diets, this);
        recyclerViewDiet.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDiet.setAdapter(dietAdapter);

        foods = new ArrayList<>();
        // A load failure is only logged; the screen still opens, but foods stays empty.
        try {
            foods.addAll(FoodLoader.loadFoods(this).foods);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The dialog is built once here and reused for every tapped date.
        detailDialog = new Dialog(this);
        detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailDialog.setContentView(R.layout.dialog_show_diet);

        detailRecycler = detailDialog.findViewById(R.id.recycler_diet);
        detailTitle = detailDialog.findViewById(R.id.title_dialog);

        // The adapter uses the dialog's context, and a horizontal layout shows the foods in one
        // scrolling row.
        foodAdapter = new FoodAdapter(detailDialog.getContext(), selectedFoods);
        detailRecycler.setLayoutManager(new LinearLayoutManager(detailDialog.getContext(), LinearLayoutManager.HORIZONTAL, false));
        detailRecycler.setAdapter(foodAdapter);
    }

    @Override
    public void onDateClick(int position, DietEntry dietEntry) {
        showDietDetail(dietEntry);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_diet));
        setContentView(R.layout.activity_list_diet);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
