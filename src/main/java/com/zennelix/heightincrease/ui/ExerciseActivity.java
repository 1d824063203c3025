/*
 * Shows an 84-day exercise plan as three 7-column grids and opens ListExActivity at a chosen day.
 * The "keyintentex" extra selects which SharedPreferences counter of completed days is read: 1
 * means "keyabove19" and any other value means "keybelow19". setupRecyclers loads that counter
 * into completedDays before the adapters are built, and both the start button and day clicks
 * compare against it. Every path that opens ListExActivity also finishes this screen.
 */
package com.zennelix.heightincrease.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.common.adapter.DayAdapter;

import java.util.ArrayList;
import java.util.List;

public class ExerciseActivity extends AppCompatActivity implements DayAdapter.DayClickListener {

    @BindView(R.id.recyc_day_1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyc_day_2)
    RecyclerView recyclerView2;
    @BindView(R.id.recyc_day_3)
    RecyclerView recyclerView3;
    SharedPreferences prefs;

    DayAdapter adapter1;
    DayAdapter adapter2;
    DayAdapter adapter3;

    List<String> days1;
    List<String> days2;
    List<String> days3;

    /**
     * Number of finished days, read once in setupRecyclers. The start button and onDayClick read
     * it; the reset dialog also writes it.
     */
    int completedDays = 0;
    @BindView(R.id.start_id)
    TextView tvStart;
    @BindView(R.id.adbannerID)
    AdView adView;
    Intent intent;




    /**
     * Any value other than 1, including a missing extra's default of 1 being overridden by 0 or 2,
     * reads the "keybelow19" counter.
     */
    private void loadProgress(int i) {
        if (i == 1) {
            completedDays = prefs.getInt("keyabove19", 0);
        } else {
            completedDays = prefs.getInt("keybelow19", 0);
        }
    }

    private void setupRecyclers() {
        prefs = getSharedPreferences("keyapp", MODE_PRIVATE);
        intent = getIntent();
        // A missing extra defaults to 1, so the "keyabove19" counter is used.
        loadProgress(intent.getIntExtra("keyintentex", 1));
        days1 = new ArrayList<>();
        days2 = new ArrayList<>();
        days3 = new ArrayList<>();
        // Days 1–84 are split into three lists of 28 labels, which a 7-column grid shows as four
        // rows each.
        for (int i = 1; i <= 28; i++) {
            days1.add(i + "");
        }
        for (int j = 29; j <= 56; j++) {
            days2.add(j + "");
        }
        for (int m = 57; m <= 84; m++) {
            days3.add(m + "");
        }
        // All three adapters get the same completedDays and this activity as click listener; the
        // last argument is the block index 0, 1 or 2.
        adapter1 = new DayAdapter(completedDays, days1, this, this, 0);
        adapter2 = new DayAdapter(completedDays, days2, this, this, 1);
        adapter3 = new DayAdapter(completedDays, days3, this, this, 2);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView1.setAdapter(adapter1);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView2.setAdapter(adapter2);
        recyclerView3.setLayoutManager(new GridLayoutManager(this, 7));
        recyclerView3.setAdapter(adapter3);

    }

    private void setupStartButton() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 84 means every day of the plan is done, so the user is asked whether to reset
                // before continuing.
                if (completedDays == 84) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ExerciseActivity.this);
                    builder.setMessage(getResources().getString(R.string.question_reset_ex)).setPositiveButton(getResources().getString(R.string.reset_ex), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The reset writes the same counter that loadProgress read, chosen by
                            // the same extra and default.
                            if (intent.getIntExtra("keyintentex", 1) ==1){
                                prefs.edit().putInt("keyabove19", 0).apply();
                                // Re-reading the value just written gives 0, so ListExActivity
                                // opens at position 0.
                                completedDays = prefs.getInt("keyabove19", 0);
                                startActivity(new Intent(ExerciseActivity.this, ListExActivity.class).putExtra("keyintentex", intent.getIntExtra("keyintentex", 1)).putExtra("position", completedDays));
                                finish();
                            }else {
                                prefs.edit().putInt("keybelow19", 0).apply();
                                completedDays = prefs.getInt("keybelow19", 0);
                                startActivity(new Intent(ExerciseActivity.this, ListExActivity.class).putExtra("keyintentex", intent.getIntExtra("keyintentex", 1)).putExtra("position", completedDays));
                                finish();
                            }
                        }
                    }).setNegativeButton(R.string.cancel_tranning, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling keeps progress and opens ListExActivity at position 84.
                            startActivity(new Intent(ExerciseActivity.this, ListExActivity.class).putExtra("keyintentex", intent.getIntExtra("keyintentex", 1)).putExtra("position", completedDays));
                            finish();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    // With the plan unfinished, the list opens at the count of completed days; for
                    // example, 5 finished days gives position 5.
                    startActivity(new Intent(ExerciseActivity.this, ListExActivity.class).putExtra("keyintentex", intent.getIntExtra("keyintentex", 1)).putExtra("position", completedDays));
                    finish();
                }
            }
        });
    }

    @Override
    public void onDayClick(int day) {
        // Only days up to the completed count can be opened. With completedDays 5, day 5 opens and
        // day 6 shows the toast.
        if (day <= completedDays) {
            startActivity(new Intent(ExerciseActivity.this, ListExActivity.class).putExtra("keyintentex",intent.getIntExtra("keyintentex",1)).putExtra("position", day));
            finish();
        } else {
            Toast.makeText(this, getResources().getString(R.string.previous_day), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.title_12_week));
        // Binding must come before setupRecyclers and setupStartButton, because both use the bound
        // views.
        ButterKnife.bind(this);
        setupRecyclers();
        setupStartButton();
        CommonUtils.loadBannerAd(adView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
