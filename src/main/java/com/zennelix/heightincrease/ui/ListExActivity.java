/*
 * Shows a day-by-day exercise list for one routine and hands off to the training screen. onCreate
 * sets up the action bar, inflates the layout, binds the views and loads the banner. It then calls
 * setupList before setupListeners, so the bound views exist before either uses them. setupList
 * reads two intent extras, picks one of two raw JSON resources, and loads the routine at the given
 * position through RoutineLoader into an ExerciseAdapter. The Start label forwards the same mode
 * and position to TrainingActivity and closes this screen.
 */
package com.zennelix.heightincrease.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.common.adapter.ExerciseAdapter;
import com.zennelix.heightincrease.common.data.ExerciseData;
import com.zennelix.heightincrease.common.data.RoutineLoader;

import java.io.IOException;

import org.json.JSONException;

public class ListExActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Routine index from the "position" extra, 1 when the extra is absent; it is passed on
     * unchanged to TrainingActivity.
     */
    int position = 1;
    Intent intent;
    String[] exerciseTitles;
    ExerciseAdapter adapter;
    /**
     * Value of the "keyintentex" extra: 1 selects the above_19 resource, and any other value
     * selects below_19.
     */
    int mode;
    @BindView(R.id.recycler_ex)
    RecyclerView recyclerView;


    @BindView(R.id.start_id)
    TextView tvStart;
    @BindView(R.id.adbannerID)
    AdView adView;
    ExerciseData.Routine exerciseData;

    /**
     * The titles array keeps resource order, ex_1 through ex_21, and goes to the adapter with the
     * routine's days and repeatCount.
     */
    private void setupList() {
        exerciseTitles = new String[]{
                getLocalizedString(R.string.ex_1),
                getLocalizedString(R.string.ex_2),
                getLocalizedString(R.string.ex_3),
                getLocalizedString(R.string.ex_4),
                getLocalizedString(R.string.ex_5),
                getLocalizedString(R.string.ex_6),
                getLocalizedString(R.string.ex_7),
                getLocalizedString(R.string.ex_8),
                getLocalizedString(R.string.ex_9),
                getLocalizedString(R.string.ex_10),
                getLocalizedString(R.string.ex_11),
                getLocalizedString(R.string.ex_12),
                getLocalizedString(R.string.ex_13),
                getLocalizedString(R.string.ex_14),
                getLocalizedString(R.string.ex_15),
                getLocalizedString(R.string.ex_16),
                getLocalizedString(R.string.ex_17),
                getLocalizedString(R.string.ex_18),
                getLocalizedString(R.string.ex_19),
                getLocalizedString(R.string.ex_20),
                getLocalizedString(R.string.ex_21)
        };
        intent = getIntent();
        position = intent.getIntExtra("position", 1);
        // Both extras default to 1, so an intent carrying neither loads routine 1 from above_19.
        mode = intent.getIntExtra("keyintentex", 1);
        switch (mode) {
            case 1:
                // A failed read or parse is only printed, and exerciseData keeps its earlier
                // value, which is null on a fresh activity.
                try {
                    exerciseData = RoutineLoader.loadRoutine(ListExActivity.this, R.raw.above_19, position);
                    Log.d("showlistView", exerciseData.days.length + "");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    exerciseData = RoutineLoader.loadRoutine(ListExActivity.this, R.raw.below_19, position);
                    Log.d("showlistView", exerciseData.days.length + "");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
        // With no routine loaded there is no adapter, and the list stays empty.
        adapter = exerciseData == null ? null : new ExerciseAdapter(ListExActivity.this, exerciseData.days, exerciseData.repeatCount, exerciseTitles);
        if (exerciseData != null && adapter != null) {
            Log.d("showlistView", "true");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
        }
    }


    private void setupListeners() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards mode and position under the same keys this screen read. finish then
                // removes the list from the back stack, so Back from training does not return
                // here.
                startActivity(new Intent(ListExActivity.this, TrainingActivity.class)
                        .putExtra("keyintentex", mode).putExtra("position", position)
                );
                finish();
            }
        });


    }

    public String getLocalizedString(int stringId) {
        return getResources().getString(stringId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_list_ex));
        setContentView(R.layout.activity_list_ex);
        // Binding must follow setContentView so the ids resolve in the inflated layout; setupList
        // and setupListeners both use these fields.
        ButterKnife.bind(this);
        CommonUtils.loadBannerAd(adView);
        setupList();
        setupListeners();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity but still defers to super, whose return value is passed back.
        if (id == android.R.id.home) finish();
        return super.onOptionsItemSelected(item);
    }

}
