/*
 * Runs the app's home screen: it draws this week's completion grids for exercise and nutrition,
 * schedules a daily repeating alarm that broadcasts to AlarmRunning, and serves the settings rows,
 * a quit dialog, a remote promo card and an update check. onCreate binds the views, runs initState
 * (preferences, database helper, alarm, first-run dialogs, quit dialog, promo request), registers
 * the single click handler and reads the stored age. onResume then calls refreshWeekDays, which
 * reads the DAO for each day of the week and restyles the fourteen day cells. Most state is shared
 * through the "keyapp" SharedPreferences: age, alarm time, first-run flags, the rate prompt flag
 * and per-ad close flags.
 */
package com.zennelix.heightincrease;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennelix.heightincrease.common.model.DatedEntry;
import com.zennelix.heightincrease.helper.DbHelper;
import com.zennelix.heightincrease.network.ApiClient;
import com.zennelix.heightincrease.network.myad.MyAdResponse;
import com.zennelix.heightincrease.network.update.UpdateResponse;
import com.zennelix.heightincrease.service.AlarmRunning;
import com.zennelix.heightincrease.ui.ActivityPolicy;
import com.zennelix.heightincrease.ui.ExerciseActivity;
import com.zennelix.heightincrease.ui.InstructionActivity;
import com.zennelix.heightincrease.ui.ListExActivity;
import com.zennelix.heightincrease.ui.NutritionNews;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every clickable row and day cell is routed to the one onClick below. setClickListeners registers
 * them, so a new clickable view needs both a registration there and a case in the switch.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.layout_ex_above_19)
    RelativeLayout layoutExAbove;
    @BindView(R.id.layout_ex_below_19)
    RelativeLayout layoutExBelow;
    @BindView(R.id.layout_nu)
    RelativeLayout layoutNu;
    @BindView(R.id.layout_set_alarm)
    RelativeLayout layoutAlarm;
    @BindView(R.id.txt_value_set_alarm)
    TextView tvAlarm;
    @BindView(R.id.img_down_old)
    ImageView imgDownOld;
    @BindView(R.id.txt_value_set_old)
    TextView tvValueOld;
    @BindView(R.id.layout_set_old)
    RelativeLayout layoutYearOld;
    @BindView(R.id.layout_set_share_app)
    RelativeLayout layoutShareApp;
    @BindView(R.id.layout_set_rate_us)
    RelativeLayout layoutRate;
    @BindView(R.id.layout_set_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.layout_set_policy)
    RelativeLayout layoutPolicy;
    @BindView(R.id.layout_set_using)
    RelativeLayout layoutUsing;
    @BindView(R.id.layout_reset)
    RelativeLayout layoutReset;
    @BindView(R.id.layout_set_fanpage)
    RelativeLayout layoutFanpage;
    @BindView(R.id.layout_set_version)
    RelativeLayout layoutCheckUpdate;

    @BindView(R.id.img_bg_above19)
    ImageView imgBgAbove19;
    @BindView(R.id.img_bg_beblow19)
    ImageView imgBgBelow19;
    @BindView(R.id.img_bg_nu)
    ImageView imgBgNu;
    @BindView(R.id.txt_ex_1)
    TextView tvEx1;
    @BindView(R.id.txt_ex_2)
    TextView tvEx2;
    @BindView(R.id.txt_ex_3)
    TextView tvEx3;
    @BindView(R.id.txt_ex_4)
    TextView tvEx4;
    @BindView(R.id.txt_ex_5)
    TextView tvEx5;
    @BindView(R.id.txt_ex_6)
    TextView tvEx6;
    @BindView(R.id.txt_ex_7)
    TextView tvEx7;
    /**
     * Three parallel seven-entry lists rebuilt by refreshWeekDays, index 0 being Sunday. Each
     * entry holds the text colour, text and background for one day cell.
     */
    List<DatedEntry> dayItemsAbove19;
    List<DatedEntry> dayItemsBelow19;
    List<DatedEntry> nutritionDayItems;

    @BindView(R.id.txt_nu_1)
    TextView tvNu1;
    @BindView(R.id.txt_nu_2)
    TextView tvNu2;
    @BindView(R.id.txt_nu_3)
    TextView tvNu3;
    @BindView(R.id.txt_nu_4)
    TextView tvNu4;
    @BindView(R.id.txt_nu_5)
    TextView tvNu5;
    @BindView(R.id.txt_nu_6)
    TextView tvNu6;
    @BindView(R.id.txt_nu_7)
    TextView tvNu7;

    @BindView(R.id.drwable_lay_out_main)
    DrawerLayout drawerLayout;
    /**
     * alarmIntent stays null when initState finds the alarm already registered. The time picker
     * creates it on demand in that case.
     */
    AlarmManager alarmManager;
    PendingIntent alarmIntent;

    @BindView(R.id.txt_value_version)
    TextView tvVersion;

    @BindView(R.id.layout_title_myad)
    RelativeLayout layoutTitleMayAd;

    @BindView(R.id.img_close_myad)
    ImageView imgCloseMyAd;
    @BindView(R.id.cv_myad)
    CardView cvMyad;

    @BindView(R.id.img_bg_myad)
    ImageView imgMyad;
    @BindView(R.id.txt_title_myad)
    TextView tvTitleMyAd;
    @BindView(R.id.txt_note_myad)
    TextView tvNoteMyad;

    @BindView(R.id.layout_myad)
    LinearLayout layoutMyad;
    /**
     * prefs and dbHelper are set in initState. prefs must exist before onCreate reads the age and
     * before refreshWeekDays or any click handler runs.
     */
    SharedPreferences prefs;
    DbHelper dbHelper;
    Dialog quitDialog;
    Calendar calendar;
    /**
     * todayKey is year * 1000 + day of year, the same key format the DAO lookups use. exerciseKind
     * is 1 for ages above 19 and 2 otherwise, matching the "keyintentex" values sent by the two
     * exercise rows. savedPosition is read from "keyabove19" or "keybelow19", default 0. age is
     * only read in onCreate.
     */
    int dayOfWeek, dayOfYear, year, todayKey, age, savedPosition, exerciseKind;
    private FirebaseAnalytics analytics;


    /**
     * Pads each part to two digits, so (6, 5) becomes "06:05" and (14, 30) stays "14:30". The
     * result is used for the alarm label.
     */
    private String formatTime(int hour, int minute) {

        String hourStr = "" + hour;
        String minuteStr = "" + minute;
        if (hour <= 9) hourStr = "0" + hour;
        if (minute <= 9) minuteStr = "0" + minute;

        return hourStr + ":" + minuteStr;
    }


    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed. That
     * exception is turned into false, and any successful lookup means true.
     */
    private boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Called once from onCreate after binding. The order matters: prefs and dbHelper are set first
     * because the alarm, the dialogs, setupQuitDialog and loadMyAd all use them.
     */
    private void initState() {

        // All keys this screen reads and writes live in this one private preferences file.
        prefs = getSharedPreferences("keyapp", MODE_PRIVATE);
        prefs.edit().putBoolean("show_ad", false).apply();
        dbHelper = DbHelper.getInstance(this);
        // The alarm label shows the saved time, or 06:00 when none has been saved.
        tvAlarm.setText(formatTime(prefs.getInt("key_hour_alarm", 6), prefs.getInt("key_minute_alarm", 0)));
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        // With FLAG_NO_CREATE, getBroadcast returns null unless a matching PendingIntent already
        // exists. The match is on request code 4 and an intent aimed at AlarmRunning, so every
        // place that builds this alarm must use that same pair.
        boolean isWorking = PendingIntent.getBroadcast(this, 4, new Intent(this, AlarmRunning.class), PendingIntent.FLAG_NO_CREATE) != null;

        // schedule the default daily alarm only when none is registered yet
        if (!isWorking) {

            // FLAG_UPDATE_CURRENT yields the PendingIntent for request code 4. The time picker
            // later reuses the same identity, so its setRepeating call replaces this alarm rather
            // than adding a second one.
            alarmIntent = PendingIntent.getBroadcast(this, 4, new Intent(this, AlarmRunning.class), PendingIntent.FLAG_UPDATE_CURRENT);
            Calendar calendar = Calendar.getInstance();
            // Both times are compared as minutes since midnight. At 07:30 the clock gives 450,
            // which is at least the default 6 * 60 + 0 = 360, so the first run goes to tomorrow.
            // At 05:10 it gives 310, so the first run is today.
            int hour = prefs.getInt("key_hour_alarm", 6), minute = prefs.getInt("key_minute_alarm", 0);
            // If the saved time, 6 o'clock by default, has already been reached today, the first
            // run is moved to tomorrow.
            if (calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE) >= hour * 60 + minute) {
                calendar.add(Calendar.DATE, 1);
            }
            // Hour, minute and second are set after the day shift, so the date stays today or
            // tomorrow while the clock part becomes exactly the saved time. Milliseconds are left
            // as they are.
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            calendar.set(Calendar.SECOND, 0);
            // The alarm repeats every day, 86,400,000 ms. RTC_WAKEUP wakes the
            // device when it fires.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
            Log.d("check alarm", "false");
        }


        tvAlarm.setText(formatTime(prefs.getInt("key_hour_alarm", 6), prefs.getInt("key_minute_alarm", 0)));
        // Shows the stored age, or 16 when none was chosen.
        tvValueOld.setText("" + prefs.getInt("keycheckold", 16));
        try {
            // The version label comes from the installed package's versionName. If the lookup
            // fails, the stack trace is printed and the label keeps its layout text.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pInfo.versionName;
            tvVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Glide.with(this).load("file:///android_asset/picture/above19.jpg").into(imgBgAbove19);
        Glide.with(this).load("file:///android_asset/picture/below19.jpg").into(imgBgBelow19);
        Glide.with(this).load("file:///android_asset/picture/nu.jpg").into(imgBgNu);


        // The flag is cleared before the dialog is shown, so the offer to open the instructions
        // appears on one launch only, whichever button is pressed or if the dialog is dismissed.
        if (prefs.getBoolean("keysfirstopen", true)) {
            prefs.edit().putBoolean("keysfirstopen", false).apply();
            AlertDialog.Builder builder;
            // The Material alert theme is requested only on API 21 and above. Older devices get
            // the default dialog theme.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
            } else {
                builder = new AlertDialog.Builder(this);
            }
            builder.setMessage(getResources().getString(R.string.title_xem_hd))
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(MainActivity.this, InstructionActivity.class));
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }


        // Both flags default to true, so on a first launch this age dialog and the instructions
        // offer above are each created and shown. The flag is cleared at once, so closing the
        // dialog without a pick keeps the default age of 16.
        if (prefs.getBoolean("first", true)) {
            prefs.edit().putBoolean("first", false).apply();
            final Dialog firstDialog = new Dialog(this);
            firstDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            firstDialog.setContentView(R.layout.dialog_first_open);
            TextView tvConfirm = firstDialog.findViewById(R.id.txt_confirm);
            RelativeLayout layoutFirstOpen = firstDialog.findViewById(R.id.layout_first_open);
            final TextView tvAge = firstDialog.findViewById(R.id.txt_age);
            final ImageView imgDownAge = firstDialog.findViewById(R.id.img_down_age);

            // Tapping the dialog's row opens the same age menu as the settings row, anchored on
            // the dialog's arrow image.
            layoutFirstOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popupMenu = new PopupMenu(firstDialog.getContext(), imgDownAge);
                    popupMenu.getMenuInflater().inflate(R.menu.old, popupMenu.getMenu());
                    popupMenu.show();
                    popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {

                            // Each title in the age menu must be a plain integer, otherwise
                            // parseInt throws NumberFormatException.
                            int value = Integer.parseInt(item.getTitle().toString());

                            // Picking an age stores it, updates the fields that onClick uses for
                            // the exercise cells, and writes both the dialog label and the
                            // settings label. The week grid picks up the new age on the next
                            // refreshWeekDays.
                            prefs.edit().putInt("keycheckold", value).apply();
                            // A boundary example: 19 gives kind 2 and reads "keybelow19", while 20
                            // gives kind 1 and reads "keyabove19".
                            exerciseKind = value <= 19 ? 2 : 1;
                            savedPosition = prefs.getInt(value <= 19 ? "keybelow19" : "keyabove19", 0);

                            tvAge.setText(item.getTitle());
                            tvValueOld.setText(item.getTitle());
                            return true;
                        }
                    });
                }
            });
            // Confirm only closes the dialog, because the choice is already saved when the menu
            // item is clicked.
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    firstDialog.dismiss();
                }
            });

            firstDialog.show();
        }


        // Sets the settings label from the stored age again before the quit dialog is built and
        // the promo request is sent.
        tvValueOld.setText("" + prefs.getInt("keycheckold", 16));
        // The quit dialog is built once here. onBackPressed only shows it, so a later change to
        // "check_rate" shows up the next time initState runs.
        setupQuitDialog();
        loadMyAd();

    }


    /**
     * Registers this activity for the thirteen settings and card rows and the fourteen day cells.
     * Their IDs must match the cases in onClick, and any other ID reaches the default case and
     * does nothing.
     */
    private void setClickListeners() {
        layoutExAbove.setOnClickListener(this);
        layoutExBelow.setOnClickListener(this);
        layoutNu.setOnClickListener(this);
        layoutAlarm.setOnClickListener(this);
        layoutShareApp.setOnClickListener(this);
        layoutRate.setOnClickListener(this);
        layoutFeedback.setOnClickListener(this);
        layoutPolicy.setOnClickListener(this);
        layoutUsing.setOnClickListener(this);
        layoutReset.setOnClickListener(this);
        layoutYearOld.setOnClickListener(this);
        layoutFanpage.setOnClickListener(this);
        layoutCheckUpdate.setOnClickListener(this);
        tvEx1.setOnClickListener(this);
        tvEx2.setOnClickListener(this);
        tvEx3.setOnClickListener(this);
        tvEx4.setOnClickListener(this);
        tvEx5.setOnClickListener(this);
        tvEx6.setOnClickListener(this);
        tvEx7.setOnClickListener(this);
        tvNu1.setOnClickListener(this);
        tvNu2.setOnClickListener(this);
        tvNu3.setOnClickListener(this);
        tvNu4.setOnClickListener(this);
        tvNu5.setOnClickListener(this);
        tvNu6.setOnClickListener(this);
        tvNu7.setOnClickListener(this);
    }


    /**
     * Loads a default AdRequest into the given banner. Every listener callback is left without an
     * action, so load failures are ignored.
     */
    public void loadBannerAd(AdView mAdView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }
        });
    }

    /**
     * Rebuilds the three seven-day lists for the current Sunday-to-Saturday week and copies them
     * into the cells. Days before today show a finished mark if the DAO has a record for that key.
     * Today shows either the finished mark or the highlighted current style. Later days are always
     * plain and never queried. The first loop adds dayOfWeek - 1 entries and the second adds 8 -
     * dayOfWeek, so each list always holds exactly seven and get(0) to get(6) stay in range.
     */
    public void refreshWeekDays() {

        // Fresh lists on every call keep entries from a previous resume from piling up past seven.
        dayItemsAbove19 = new ArrayList<>();
        dayItemsBelow19 = new ArrayList<>();
        nutritionDayItems = new ArrayList<>();

        // The values are recomputed on each resume, so a screen left open past midnight moves its
        // highlight the next time it resumes.
        calendar = Calendar.getInstance();
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        year = calendar.get(Calendar.YEAR);
        // a day is keyed as year * 1000 + day of year
        todayKey = (year * 1000) + dayOfYear;

        // This loop covers the days of the current week before today, Sunday being day 1. For a
        // Wednesday, dayOfWeek is 4, so i runs 1..3 and each key is read from a calendar moved
        // back 3 days (Sunday) to 1 day (Tuesday).
        for (int i = 1; i < dayOfWeek; i++) {

            int day;

            // A fresh calendar per iteration keeps each offset relative to today instead of adding
            // up across iterations.
            Calendar c = Calendar.getInstance();
            // c is moved back from today, so the days of a week that began in the previous year
            // get that year's keys and day numbers. The day of month is then read back from it.
            c.add(Calendar.DATE, i - dayOfWeek);
            // A past day on day of year 45 gets a key ending in 045. This is the same format as
            // todayKey, which the DAO lookups expect.
            int key = c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);

            // The cell shows the day of the month, not the day of the year, unless the day is
            // marked finished.
            day = c.get(Calendar.DAY_OF_MONTH);

            String dateString = day + "";
            // A record in any of the three tables marks that day finished in its own row only. The
            // three rows are checked independently.
            if (dbHelper.getEntityDao().findExEntityAboveByDay(key) != null) {
                dayItemsAbove19.add(new DatedEntry(ContextCompat.getColor(this, R.color.white), getResources().getString(R.string.v), R.drawable.bg_day_finish));
            } else {
                dayItemsAbove19.add(new DatedEntry(ContextCompat.getColor(this, R.color.black_96), dateString, R.drawable.bg_day));
            }

            if (dbHelper.getEntityDao().findExEntityBelowByDay(key) != null) {
                dayItemsBelow19.add(new DatedEntry(ContextCompat.getColor(this, R.color.white), getResources().getString(R.string.v), R.drawable.bg_day_finish));
            } else {
                dayItemsBelow19.add(new DatedEntry(ContextCompat.getColor(this, R.color.black_96), dateString, R.drawable.bg_day));
            }

            if (dbHelper.getEntityDao().findNuEntityByDay(key) != null) {
                nutritionDayItems.add(new DatedEntry(ContextCompat.getColor(this, R.color.white), getResources().getString(R.string.v), R.drawable.bg_day_finish));
            } else {
                nutritionDayItems.add(new DatedEntry(ContextCompat.getColor(this, R.color.black_96), dateString, R.drawable.bg_day));
            }


        }

        // Today and the days after it, up to Saturday (day 7). On Saturday, only today itself is
        // added.
        for (int i = dayOfWeek; i <= 7; i++) {
            int yearday;
            int day;
            // The key is found by adding the offset from today to todayKey. Day 46 of the year,
            // two days ahead, gives a key ending in 048.
            int key = todayKey + i - dayOfWeek;
            // The last three digits of the key give the day of the year. Setting that on a
            // calendar for the current year turns it back into a day of the month for the cell
            // text.
            yearday = (key) % 1000;

            Calendar c = Calendar.getInstance();
            c.set(Calendar.DAY_OF_YEAR, yearday);

            day = c.get(Calendar.DAY_OF_MONTH);
            String dateString = day + "";

            // Only today is looked up in the DAO. The days ahead cannot have records yet, so they
            // skip the lookups.
            if (i == dayOfWeek) {


                if (dbHelper.getEntityDao().findExEntityAboveByDay(key) != null) {
                    dayItemsAbove19.add(new DatedEntry(ContextCompat.getColor(this, R.color.white), getResources().getString(R.string.v), R.drawable.bg_day_finish));
                } else {
                    dayItemsAbove19.add(new DatedEntry(ContextCompat.getColor(this, R.color.color_finish), dateString, R.drawable.bg_day_current));
                }

                if (dbHelper.getEntityDao().findExEntityBelowByDay(key) != null) {
                    dayItemsBelow19.add(new DatedEntry(ContextCompat.getColor(this, R.color.white), getResources().getString(R.string.v), R.drawable.bg_day_finish));
                } else {
                    dayItemsBelow19.add(new DatedEntry(ContextCompat.getColor(this, R.color.color_finish), dateString, R.drawable.bg_day_current));
                }

                if (dbHelper.getEntityDao().findNuEntityByDay(key) != null) {
                    nutritionDayItems.add(new DatedEntry(ContextCompat.getColor(this, R.color.white), getResources().getString(R.string.v), R.drawable.bg_day_finish));
                } else {
                    nutritionDayItems.add(new DatedEntry(ContextCompat.getColor(this, R.color.color_finish), dateString, R.drawable.bg_day_current));
                }


            } else {
                // Days after today always get the plain style and their day-of-month number.
                dayItemsAbove19.add(new DatedEntry(ContextCompat.getColor(this, R.color.black_96), dateString, R.drawable.bg_day));
                dayItemsBelow19.add(new DatedEntry(ContextCompat.getColor(this, R.color.black_96), dateString, R.drawable.bg_day));
                nutritionDayItems.add(new DatedEntry(ContextCompat.getColor(this, R.color.black_96), dateString, R.drawable.bg_day));

            }
        }


        // Ages above 19 fill the exercise row from the above-19 list and all others from the
        // below-19 list. Both lists are always built, so changing the age only needs another
        // refresh.
        if (prefs.getInt("keycheckold", 16) > 19) {
            // In the DatedEntry items, title is used as the cell text.
            tvEx1.setText(dayItemsAbove19.get(0).title);
            tvEx1.setBackgroundResource(dayItemsAbove19.get(0).background);
            tvEx1.setTextColor(dayItemsAbove19.get(0).textColor);

            tvEx2.setText(dayItemsAbove19.get(1).title);
            tvEx2.setBackgroundResource(dayItemsAbove19.get(1).background);
            tvEx2.setTextColor(dayItemsAbove19.get(1).textColor);

            tvEx3.setText(dayItemsAbove19.get(2).title);
            tvEx3.setBackgroundResource(dayItemsAbove19.get(2).background);
            tvEx3.setTextColor(dayItemsAbove19.get(2).textColor);

            tvEx4.setText(dayItemsAbove19.get(3).title);
            tvEx4.setBackgroundResource(dayItemsAbove19.get(3).background);
            tvEx4.setTextColor(dayItemsAbove19.get(3).textColor);

            tvEx5.setText(dayItemsAbove19.get(4).title);
            tvEx5.setBackgroundResource(dayItemsAbove19.get(4).background);
            tvEx5.setTextColor(dayItemsAbove19.get(4).textColor);

            tvEx6.setText(dayItemsAbove19.get(5).title);
            tvEx6.setBackgroundResource(dayItemsAbove19.get(5).background);
            tvEx6.setTextColor(dayItemsAbove19.get(5).textColor);

            tvEx7.setText(dayItemsAbove19.get(6).title);
            tvEx7.setBackgroundResource(dayItemsAbove19.get(6).background);
            tvEx7.setTextColor(dayItemsAbove19.get(6).textColor);
        } else {
            // The below-19 branch, chosen for the default age of 16 and for any stored age up to
            // 19.
            tvEx1.setText(dayItemsBelow19.get(0).title);
            tvEx1.setBackgroundResource(dayItemsBelow19.get(0).background);
            tvEx1.setTextColor(dayItemsBelow19.get(0).textColor);

            tvEx2.setText(dayItemsBelow19.get(1).title);
            tvEx2.setBackgroundResource(dayItemsBelow19.get(1).background);
            tvEx2.setTextColor(dayItemsBelow19.get(1).textColor);

            tvEx3.setText(dayItemsBelow19.get(2).title);
            tvEx3.setBackgroundResource(dayItemsBelow19.get(2).background);
            tvEx3.setTextColor(dayItemsBelow19.get(2).textColor);

            tvEx4.setText(dayItemsBelow19.get(3).title);
            tvEx4.setBackgroundResource(dayItemsBelow19.get(3).background);
            tvEx4.setTextColor(dayItemsBelow19.get(3).textColor);

            tvEx5.setText(dayItemsBelow19.get(4).title);
            tvEx5.setBackgroundResource(dayItemsBelow19.get(4).background);
            tvEx5.setTextColor(dayItemsBelow19.get(4).textColor);

            tvEx6.setText(dayItemsBelow19.get(5).title);
            tvEx6.setBackgroundResource(dayItemsBelow19.get(5).background);
            tvEx6.setTextColor(dayItemsBelow19.get(5).textColor);

            tvEx7.setText(dayItemsBelow19.get(6).title);
            tvEx7.setBackgroundResource(dayItemsBelow19.get(6).background);
            tvEx7.setTextColor(dayItemsBelow19.get(6).textColor);
        }


        // The nutrition row does not depend on age and is filled the same way in both cases.
        tvNu1.setText(nutritionDayItems.get(0).title);
        tvNu1.setBackgroundResource(nutritionDayItems.get(0).background);
        tvNu1.setTextColor(nutritionDayItems.get(0).textColor);

        tvNu2.setText(nutritionDayItems.get(1).title);
        tvNu2.setBackgroundResource(nutritionDayItems.get(1).background);
        tvNu2.setTextColor(nutritionDayItems.get(1).textColor);

        tvNu3.setText(nutritionDayItems.get(2).title);
        tvNu3.setBackgroundResource(nutritionDayItems.get(2).background);
        tvNu3.setTextColor(nutritionDayItems.get(2).textColor);

        tvNu4.setText(nutritionDayItems.get(3).title);
        tvNu4.setBackgroundResource(nutritionDayItems.get(3).background);
        tvNu4.setTextColor(nutritionDayItems.get(3).textColor);

        tvNu5.setText(nutritionDayItems.get(4).title);
        tvNu5.setBackgroundResource(nutritionDayItems.get(4).background);
        tvNu5.setTextColor(nutritionDayItems.get(4).textColor);

        tvNu6.setText(nutritionDayItems.get(5).title);
        tvNu6.setBackgroundResource(nutritionDayItems.get(5).background);
        tvNu6.setTextColor(nutritionDayItems.get(5).textColor);

        tvNu7.setText(nutritionDayItems.get(6).title);
        tvNu7.setBackgroundResource(nutritionDayItems.get(6).background);
        tvNu7.setTextColor(nutritionDayItems.get(6).textColor);
    }

    //backpressed
    public void setupQuitDialog() {
        // Built without a title from a custom layout. Its two buttons are rebound below depending
        // on whether the rate prompt is still pending.
        quitDialog = new Dialog(this);
        quitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        quitDialog.setContentView(R.layout.dialog_quit_app);

        TextView tvQuestion = quitDialog.findViewById(R.id.title_onbakpressID);
        TextView tvPossitive = quitDialog.findViewById(R.id.txt_positive);
        TextView tvNagitive = quitDialog.findViewById(R.id.txt_nagative);
        // The quit dialog's banner ad starts loading as soon as the dialog is built, before it is
        // first shown.
        AdView adView = quitDialog.findViewById(R.id.adbannerID);
        loadBannerAd(adView);
        // While "check_rate" is true (the default, and again after a reset), the dialog asks for a
        // rating. The positive button quits and the negative one opens the store page.
        if (prefs.getBoolean("check_rate", true)) {
            tvQuestion.setText(getResources().getString(R.string.question_rate));
            tvPossitive.setText(getResources().getString(R.string.quit));
            tvNagitive.setText(getResources().getString(R.string.rate));
            // super.onBackPressed is used on purpose. Calling this activity's own onBackPressed
            // would only show this dialog again instead of leaving.
            tvPossitive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.super.onBackPressed();
                }
            });
            tvNagitive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before the store page opens, so later builds of the
                    // dialog offer the plain quit question instead.
                    prefs.edit().putBoolean("check_rate", false).apply();
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setType("text/plain");
                    i.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(i);
                    MainActivity.super.onBackPressed();
                }
            });
        } else {
            // The plain variant: yes leaves the screen, cancel closes the dialog and stays.
            tvQuestion.setText(getResources().getString(R.string.question_quit));
            tvPossitive.setText(getResources().getString(R.string.yes));
            tvNagitive.setText(getResources().getString(R.string.cancel));
            tvPossitive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MainActivity.super.onBackPressed();
                }
            });
            tvNagitive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quitDialog.dismiss();
                }
            });
        }

    }


    //my ad
    public void loadMyAd() {
        // The request is asynchronous. Retrofit delivers Callback results on the Android main
        // thread, which lets these handlers change views directly.
        ApiClient.getInstance().getMyAd(new Callback<MyAdResponse>() {
            @Override
            public void onResponse(Call<MyAdResponse> call, final Response<MyAdResponse> response) {
                // Only the first item is considered. It is shown only when its status is 1.
                // An error status has no body, and an ad closed before stays hidden.
                if (response.body() != null && response.body().items.size() > 0) {
                    // The preference key is the ad's own title, defaulting to true. Once its close
                    // button has been tapped, the same title is never shown again, while an ad
                    // with a new title is.
                    if (response.body().items.get(0).status == 1 && prefs.getBoolean(response.body().items.get(0).title, true)) {
                        layoutMyad.setVisibility(View.VISIBLE);
                        // item is captured as final so the click handler below can read its link
                        // after this callback returns.
                        final MyAdResponse.MyAdItem item = response.body().items.get(0);
                        String link_bg = response.body().items.get(0).imgBg;
                        Log.d("check_link", link_bg);
                        Glide.with(MainActivity.this).load(link_bg + "").listener(new RequestListener<Drawable>() {
                            // Both listener methods return false, so Glide goes on to its normal
                            // handling and sets the loaded image or the failure result on imgMyad
                            // itself.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Log.d("GlideException", e.getMessage());
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }


                        }).into(imgMyad);
                        // The " (AD)" suffix is appended to the app name shown on the card.
                        tvTitleMyAd.setText(item.nameApp + " (AD)");
                        tvNoteMyad.setText(item.content + "");

                        // Closing hides only the title row and the card, not the outer layoutMyad
                        // made visible above.
                        imgCloseMyAd.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // Persists the close under the ad's title, so the check in
                                // onResponse skips this ad on every later launch.
                                prefs.edit().putBoolean(response.body().items.get(0).title, false).apply();
                                layoutTitleMayAd.setVisibility(View.GONE);
                                cvMyad.setVisibility(View.GONE);
                            }
                        });

                        // Tapping the image opens the store page, using the item's link as the
                        // package id.
                        imgMyad.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                                browserIntent.setType("text/plain");
                                browserIntent.setData(Uri.parse("market://details?id=" + item.link));
                                startActivity(browserIntent);
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<MyAdResponse> call, Throwable t) {
                // A network failure hides the title row and the card. An empty or inactive
                // response leaves them as the layout defines them.
                layoutTitleMayAd.setVisibility(View.GONE);
                cvMyad.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Back never leaves the screen directly. It shows the quit dialog built in initState, whose
     * buttons call the superclass method to actually finish.
     */
    @Override
    public void onBackPressed() {
        quitDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Cases that build a screen to open set intent and break, so the single startActivity at
        // the end launches it. Cases that handle themselves (dialogs, popups, the update check,
        // inactive day cells) return early.
        Intent intent;
        // c is read once per click and gives today's day of week for the cell cases, Sunday being
        // 1.
        Calendar c = Calendar.getInstance();
        switch (v.getId()) {
            case R.id.layout_ex_above_19:
                intent = new Intent(this, ExerciseActivity.class).putExtra("keyintentex", 1);
                break;
            case R.id.layout_ex_below_19:
                intent = new Intent(this, ExerciseActivity.class).putExtra("keyintentex", 2);
                break;
            case R.id.layout_nu:
                intent = new Intent(this, NutritionNews.class);
                break;
            case R.id.layout_set_alarm:
                TimePickerDialog mTimePicker;
                // The picker starts at the saved time, 06:00 by default, in 24-hour mode.
                mTimePicker = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // A time already passed today is moved to tomorrow. At 14:20, picking
                        // 14:20 or 13:50 starts tomorrow, while picking 14:25 or 15:00 starts
                        // today.
                        Calendar calendar = Calendar.getInstance();

                        // a time already passed today starts from tomorrow
                        if (calendar.get(Calendar.HOUR_OF_DAY) > selectedHour) {
                            calendar.add(Calendar.DATE, 1);
                        } else if (calendar.get(Calendar.HOUR_OF_DAY) == selectedHour
                                && calendar.get(Calendar.MINUTE) >= selectedMinute) {
                            calendar.add(Calendar.DATE, 1);
                        }
                        // The date is shifted first and the clock part set afterwards, so the
                        // alarm lands on exactly the picked minute with seconds zeroed.
                        calendar.set(Calendar.HOUR_OF_DAY, selectedHour);
                        calendar.set(Calendar.MINUTE, selectedMinute);
                        calendar.set(Calendar.SECOND, 0);
                        // alarmIntent is null when initState found an alarm already registered. It
                        // is recreated with the same request code 4 and target, so the call below
                        // replaces the existing alarm.
                        if (alarmIntent == null) {

                            Log.d("check_alarm", "check_alarm");
                            alarmIntent = PendingIntent.getBroadcast(MainActivity.this, 4, new Intent(MainActivity.this, AlarmRunning.class), PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);

                        // The time is saved only after the alarm is rescheduled, and these keys
                        // are what initState uses on later launches and for the label.
                        prefs.edit().putInt("key_hour_alarm", selectedHour).apply();
                        prefs.edit().putInt("key_minute_alarm", selectedMinute).apply();

                        tvAlarm.setText(formatTime(selectedHour, selectedMinute));
                    }
                }, prefs.getInt("key_hour_alarm", 6), prefs.getInt("key_minute_alarm", 0), true);
                //Yes 24 hour time
                mTimePicker.show();
                // The dialog handles everything, so nothing is launched here.
                return;
            case R.id.layout_set_share_app:
                // Plain-text share of the app's link, wrapped in a chooser titled from resources.
                intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, "https://share.example/app");
                intent = Intent.createChooser(intent, getResources().getString(R.string.set_share_app));
                break;
            case R.id.layout_set_rate_us:
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setType("text/plain");
                intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                break;
            case R.id.layout_set_feedback:
                // Feedback goes to the fixed address with a localised subject. The target package
                // is chosen from whether the package checked by isPackageInstalled is on the
                // device.
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("application/octet-stream");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.feedback_from_user));
                if (isPackageInstalled("com.google.android.gm", this.getPackageManager()))
                    intent.setPackage("com.google.android.gm");
                else
                    intent.setPackage("m.android.email");

                // Wrapping in a chooser lets the user confirm or pick the sending app before
                // anything is sent.
                intent = Intent.createChooser(intent, getResources().getString(R.string.send_feedback));

                break;
            // The settings copy of the age menu, with the same parsing and field updates as the
            // first-run dialog. The week grid follows the new age at the next onResume.
            case R.id.layout_set_old:
                final PopupMenu popupMenu = new PopupMenu(this, imgDownOld);
                popupMenu.getMenuInflater().inflate(R.menu.old, popupMenu.getMenu());
                popupMenu.show();
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        int value = Integer.parseInt(item.getTitle().toString());
                        prefs.edit().putInt("keycheckold", value).apply();
                        exerciseKind = value <= 19 ? 2 : 1;
                        savedPosition = prefs.getInt(value <= 19 ? "keybelow19" : "keyabove19", 0);
                        tvValueOld.setText(item.getTitle());
                        return true;
                    }
                });
                return;
            case R.id.layout_set_version:
                // The update check runs asynchronously, and its result is reported by a toast or a
                // dialog on the main thread.
                ApiClient.getInstance().checkUpdate(new Callback<UpdateResponse>() {
                    @Override
                    public void onResponse(Call<UpdateResponse> call, Response<UpdateResponse> response) {
                        try {
                            // The installed versionCode is what the server's result is compared
                            // against below.
                            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                            // Only an exact match with the installed versionCode counts as up to
                            // date. Any other value from the server, higher or lower, offers the
                            // update.
                            // An error status has no body and is reported like a failure.
                            if (response.body() == null) {
                                Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                            } else if (response.body().result == pInfo.versionCode) {
                                Toast.makeText(MainActivity.this, getResources().getString(R.string.updated), Toast.LENGTH_LONG).show();
                            } else {
                                // Choosing yes also clears "check_rate", so a quit dialog built
                                // later no longer asks for a rating. The one already built keeps
                                // its current buttons.
                                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                                builder.setMessage(getResources().getString(R.string.title_update))
                                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                prefs.edit().putBoolean("check_rate", false).apply();
                                                Intent i = new Intent(Intent.ACTION_VIEW);
                                                i.setType("text/plain");
                                                i.setData(Uri.parse("market://details?id=" + getPackageName()));
                                                startActivity(i);
                                            }
                                        })
                                        .setNegativeButton(R.string.cancel_tranning, new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                builder.create().show();
                            }
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<UpdateResponse> call, Throwable t) {
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.error), Toast.LENGTH_LONG).show();

                    }
                });
                return;
            // Each day cell works only on its own weekday. On a Tuesday (day 3) only txt_ex_3
            // opens the exercise list, and taps on the other six cells return without effect.
            case R.id.txt_ex_1:
                if (c.get(Calendar.DAY_OF_WEEK) == 1) {
                    // exerciseKind and savedPosition are set in onCreate from the age stored at
                    // that time, and again whenever a new age is picked in a popup.
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            case R.id.txt_ex_2:
                if (c.get(Calendar.DAY_OF_WEEK) == 2) {
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            case R.id.txt_ex_3:
                if (c.get(Calendar.DAY_OF_WEEK) == 3) {
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            case R.id.txt_ex_4:
                if (c.get(Calendar.DAY_OF_WEEK) == 4) {
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            case R.id.txt_ex_5:
                if (c.get(Calendar.DAY_OF_WEEK) == 5) {
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            case R.id.txt_ex_6:
                if (c.get(Calendar.DAY_OF_WEEK) == 6) {
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            case R.id.txt_ex_7:
                if (c.get(Calendar.DAY_OF_WEEK) == 7) {
                    intent = new Intent(this, ListExActivity.class).putExtra("keyintentex", exerciseKind).putExtra("position", savedPosition);
                    break;
                } else {
                    return;
                }
            // The nutrition cells follow the same rule: only today's cell opens the nutrition
            // screen.
            case R.id.txt_nu_1:
                if (c.get(Calendar.DAY_OF_WEEK) == 1) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            case R.id.txt_nu_2:
                if (c.get(Calendar.DAY_OF_WEEK) == 2) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            case R.id.txt_nu_3:
                if (c.get(Calendar.DAY_OF_WEEK) == 3) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            case R.id.txt_nu_4:
                if (c.get(Calendar.DAY_OF_WEEK) == 4) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            case R.id.txt_nu_5:
                if (c.get(Calendar.DAY_OF_WEEK) == 5) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            case R.id.txt_nu_6:
                if (c.get(Calendar.DAY_OF_WEEK) == 6) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            case R.id.txt_nu_7:
                if (c.get(Calendar.DAY_OF_WEEK) == 7) {
                    intent = new Intent(this, NutritionNews.class);
                    break;
                } else {
                    return;
                }
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // page URI, so the try block opens it directly and returns on success.
            case R.id.layout_set_fanpage:

                // open the page in the Facebook app, else in the browser
                try {

                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
                    startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // On that exception the web address is kept in intent, and the break hands it
                    // to the shared startActivity below.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/pages/x/000000000000000"));

                }
                break;
            case R.id.layout_set_using:
                intent = new Intent(this, InstructionActivity.class);
                break;
            case R.id.layout_set_policy:
                intent = new Intent(this, ActivityPolicy.class);
                break;
            // A confirmed reset deletes every record from the three DAO tables and clears all
            // preferences. Afterwards the age falls back to 16, the rate prompt and both first-run
            // dialogs come back on the next initState, and the grid shows no marks after the next
            // refresh.
            case R.id.layout_reset:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(getResources().getString(R.string.question_reset))
                        .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dbHelper.getEntityDao().deleteAllExEntityAbove();
                                dbHelper.getEntityDao().deleteAllExEntityBelow();
                                dbHelper.getEntityDao().deleteAllNuEntities();
                                prefs.edit().clear().apply();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                return;
            // Any other clicked view ID is ignored.
            default:
                return;
        }
        // Reached only from cases that set intent and break. Every other path has already
        // returned.
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The support action bar calls below assume the activity's theme provides one.
        super.onCreate(savedInstanceState);
        getSupportActionBar()
                .setElevation(0);

        getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);

        getSupportActionBar()
                .setHomeAsUpIndicator(R.drawable.ic_action_dehaze);

        getSupportActionBar()
                .setTitle(getResources().getString(R.string.app_name));

        // The layout must be inflated before ButterKnife.bind, or the @BindView fields stay
        // unbound.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Logs one "screen_view_main" analytics event per creation of this screen.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("Main", "Main");
        analytics.logEvent("screen_view_main", bundle);
        // initState must run before the age read below because it creates prefs. setClickListeners
        // needs the views bound just above.
        initState();
        setClickListeners();
        // Sets the same exercise fields the age popups update, from the stored age (16 by
        // default), so the day cells open the matching list even if no age is ever picked.
        age = prefs.getInt("keycheckold", 16);

        if (age <= 19) {
            exerciseKind = 2;
            savedPosition = prefs.getInt("keybelow19", 0);
        } else {
            exerciseKind = 1;
            savedPosition = prefs.getInt("keyabove19", 0);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home button, shown with the menu icon set in onCreate, opens the side drawer
            // from the left.
            case android.R.id.home:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            default:
                break;
        }
        // The superclass result is returned in every case, including after opening the drawer.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and on every return to this screen, so records saved elsewhere and
        // age changes appear without restarting the activity.
        refreshWeekDays();
    }

}
