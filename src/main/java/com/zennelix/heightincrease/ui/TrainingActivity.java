/*
 * Runs one day's workout. It loads the day's routine from a raw JSON resource chosen by the mode
 * extra, then steps through its exercises, looping each exercise's image frames from the assets.
 * Before each later exercise it shows a 30-second countdown that previews that exercise. The back,
 * next and done buttons share stepIndex and a set of CountDownTimers, and each new phase cancels
 * the old timers before replacing them. A single-frame exercise gets its own 30-second hold timer,
 * and the navigation buttons reappear only when it ends. Finishing the last exercise calls
 * completeDay, which may raise the unlocked-day counter in SharedPreferences, stores a dated
 * record through DbHelper and shows a dialog whose dismissal hands off to the interstitial ad and
 * closes the activity.
 */
package com.zennelix.heightincrease.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.common.data.ExerciseData;
import com.zennelix.heightincrease.common.data.RoutineLoader;
import com.zennelix.heightincrease.event.ReloadAdEvent;
import com.zennelix.heightincrease.helper.DbHelper;
import com.zennelix.heightincrease.helper.model.CountRecord;
import com.zennelix.heightincrease.helper.model.IntRecord;
import com.zennelix.heightincrease.service.AdService;

import java.io.IOException;
import java.util.Calendar;

import me.itangqi.waveloadingview.WaveLoadingView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class TrainingActivity extends AppCompatActivity {

    @BindView(R.id.img_training)
    ImageView imageViewTraining;
    @BindView(R.id.bg_ready)
    ImageView imgBg;
    @BindView(R.id.circleProgress_id)
    WaveLoadingView waveLoadingView;
    @BindView(R.id.back_id)
    ImageView imgBack;
    @BindView(R.id.next_id)
    ImageView imgNext;
    @BindView(R.id.done_step)
    ImageView imgDone;
    @BindView(R.id.img_step_training)
    ImageView imgStepTrainingNext;
    /**
     * Despite its id, this is the countdown layout between exercises: startCountdown shows it, and
     * resetStep or the end of the countdown hides it.
     */
    @BindView(R.id.layout_ad)
    RelativeLayout layoutCountdown;
    @BindView(R.id.layout_trainingmain)
    RelativeLayout relativeLayoutTrainingMain;
    @BindView(R.id.txt_start_30s)
    TextView tvStart30s;
    @BindView(R.id.img_ring_id)
    ImageView imgRing;
    @BindView(R.id.txt_repeat_id)
    TextView tvRepeat;
    @BindView(R.id.txt_count_repeat)
    TextView tvCourRepeatNext;
    @BindView(R.id.add_second_id)
    TextView addSecond;
    @BindView(R.id.txt_coutstep)
    TextView tvStep;
    /**
     * Progress view for breakTimer: the tvStart30s click makes it visible, and it is hidden again
     * when breakTimer finishes.
     */
    @BindView(R.id.wave_30s)
    WaveLoadingView waveLoadingView30s;
    @BindView(R.id.img_open_yt)
    ImageView imgOpenYt;
    @BindView(R.id.adbannerID)
    AdView adViewAdmob;
    /**
     * Skip button for the countdown; it is hidden when a countdown starts and shown once 25
     * seconds remain.
     */
    @BindView(R.id.ignore)
    TextView tvIgnore;
    private boolean ready = true;
    /**
     * Set in setupSteps to the length of the titles array; onBackPressed compares stepIndex
     * against it.
     */
    int exerciseCount = 0;
    /**
     * 1-based frame number of the current exercise animation, cycled by showExerciseImage from 1
     * up to the exercise's frame count.
     */
    int imageFrame = 1;
    /**
     * Same as imageFrame, but for the preview of the next exercise that showCue draws in the
     * countdown layout.
     */
    int cueFrame = 1;
    /**
     * Index of the current exercise in exerciseIds and in the arrays built from it; back clamps it
     * at 0, and next or done raise it only while it is below titles.length - 1.
     */
    int stepIndex = 0;
    int defaultRepeat = 6;
    /**
     * Number of exercise ids in the routine, shown as the denominator of the step counter.
     */
    int stepCount = 0;
    /**
     * 1-based exercise ids for the day, taken from the routine; each id names an asset folder and
     * indexes the name, frame-count and video tables at id - 1.
     */
    int[] exerciseIds;
    /**
     * Length of the countdown between exercises, and the divisor used by both wave progress
     * values.
     */
    int timeoutMillis = 30000;
    Boolean ringtoneFlag = true;
    /**
     * Toggled by the ring icon; every place that starts a sound checks it first.
     */
    Boolean soundEnabled = true;
    MediaPlayer tickSound;
    /**
     * Latest one-second timer of the exercise animation; each frame replaces it with a new one, so
     * cancel() on this field stops the loop.
     */
    CountDownTimer stepTimer;
    /**
     * Latest one-second timer of the preview animation, replaced on every frame in the same way as
     * stepTimer.
     */
    CountDownTimer cueTimer;
    /**
     * Countdown before the next exercise, created anew by each startCountdown call.
     */
    CountDownTimer exerciseTimer;
    /**
     * 30-second hold timer for single-frame exercises, built once in initData and restarted by
     * every tvStart30s click.
     */
    CountDownTimer breakTimer;
    ExerciseData.Routine routine;
    FirebaseAnalytics analytics;
    long startTime;
    DbHelper dbHelper;
    String[] exerciseTitles;
    int exerciseFrameCounts[];
    /**
     * Repetition count shown in the repeat text, taken from the routine in initData.
     */
    int repeatCount = 1;
    MediaPlayer cheerSound;
    Intent intent;
    /**
     * position is the day index from the intent (default 1); it selects the routine, and
     * completeDay receives position + 1 as the day number. A mode of 1 selects the above-19 data
     * and preference keys; any other value selects the below-19 ones.
     */
    int position, mode;
    int rawResId;
    String[] exerciseNames;
    /**
     * Exercise id last shown by showExerciseImage; the video button reads entry ytIndex - 1 and
     * treats 0 as nothing shown yet.
     */
    int ytIndex = 0;
    /**
     * Completion dialog built by setupDialog; completeDay fills contentText and cupImage before
     * showing it.
     */
    Dialog dialog;
    AdView adBannerView;
    TextView shareText, contentText;
    ImageView cupImage, bgImage;

    /**
     * The "keyapp" preferences, holding the show_ad flag, the unlocked-day counter for each mode
     * and the day of year each counter last changed.
     */
    SharedPreferences prefs;

    /**
     * The title and frame-count arrays have fixed room for five exercises, and initData fills them
     * by index.
     */
    public TrainingActivity() {
        this.exerciseTitles = new String[5];
        this.exerciseFrameCounts = new int[5];
    }

    @Override
    public void onBackPressed() {
        // stepIndex only rises while it is below titles.length - 1, so once setupSteps has run it
        // stays under exerciseCount, and back asks for confirmation instead of reaching
        // super.onBackPressed.
        if (stepIndex < this.exerciseCount) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.question_quit_tranning))
                    .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // All four timers are cancelled so that no timer callback touches the
                            // views after finish.
                            if (TrainingActivity.this.stepTimer != null) {
                                TrainingActivity.this.stepTimer.cancel();
                            }
                            if (TrainingActivity.this.cueTimer != null) {
                                TrainingActivity.this.cueTimer.cancel();
                            }
                            if (TrainingActivity.this.exerciseTimer != null) {
                                TrainingActivity.this.exerciseTimer.cancel();
                            }
                            if (TrainingActivity.this.breakTimer != null) {
                                TrainingActivity.this.breakTimer.cancel();
                            }
                            // Same ad hand-off as the completion dialog's dismissal: the flag is
                            // saved, a loaded interstitial is shown, and otherwise a ReloadAdEvent
                            // is posted on the default EventBus.
                            prefs.edit().putBoolean("show_ad", true).apply();
                            if (AdService.interstitialAd != null && AdService.interstitialAd.isLoaded()) {
                                AdService.interstitialAd.show();
                            } else {
                                EventBus.getDefault().post(new ReloadAdEvent());
                            }
                            TrainingActivity.this.finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel_tranning, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Switches from the countdown layout to the exercise view for the current stepIndex. It
     * cancels the countdown and preview timers, updates the step counter and repeat text, and
     * restarts the frame animation at frame 1. Here imageId is the exercise id and stepNumber its
     * frame count.
     */
    private void resetStep(final String title, final int imageId, final int repeat, final int stepNumber) {
        this.imageFrame = 1;
        this.layoutCountdown.setVisibility(View.GONE);
        this.relativeLayoutTrainingMain.setVisibility(View.VISIBLE);
        if (this.exerciseTimer != null) {
            this.exerciseTimer.cancel();
        }
        if (this.cueTimer != null) {
            this.cueTimer.cancel();
        }
        // Example: at stepIndex 2 with four ids, the counter reads "3/4".
        this.tvStep.setText((this.stepIndex + 1) + "/" + this.stepCount);
        this.tvRepeat.setText(getResources().getString(R.string.repeat) + " " + repeat + " " + getResources().getString(R.string.x_times) + "  " + getResources().getString(R.string._this));
        // showExerciseImage creates the new stepTimer, which back, next and done cancel before
        // moving on.
        showExerciseImage(stepNumber, imageId);
    }

    /**
     * Called once from initData. It shows the first exercise and wires the navigation buttons,
     * whose listeners capture these arrays and index them by the shared stepIndex on each click.
     */
    private void setupSteps(final String[] titles, final int[] imageIds, final int repeat, final int[] stepNumbers) {
        this.exerciseCount = titles.length;
        this.stepCount = this.exerciseIds.length;
        resetStep(titles[this.stepIndex], imageIds[this.stepIndex], repeat, stepNumbers[this.stepIndex]);

        this.imgBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Back goes straight to the previous exercise without a countdown; on the first
                // exercise it simply shows the same one again.
                TrainingActivity.this.stepIndex--;
                if (TrainingActivity.this.stepIndex < 0) {
                    TrainingActivity.this.stepIndex = 0;
                }
                // The running frame loop must stop before resetStep starts a new one; otherwise
                // two loops would both advance imageFrame.
                TrainingActivity.this.stepTimer.cancel();
                TrainingActivity.this.resetStep(titles[TrainingActivity.this.stepIndex], imageIds[TrainingActivity.this.stepIndex], repeat, stepNumbers[TrainingActivity.this.stepIndex]);
            }
        });
        this.imgNext.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // At the last index the day is finished instead of advancing; position + 1 is the
                // day number passed to completeDay.
                if (TrainingActivity.this.stepIndex >= titles.length - 1) {
                    if (TrainingActivity.this.soundEnabled) {
                        TrainingActivity.this.cheerSound.start();
                    }
                    TrainingActivity.this.completeDay(TrainingActivity.this.position + 1);
                    return;
                }
                // Moving forward always goes through startCountdown, which previews the next
                // exercise before resetStep shows it.
                int nextIndex = TrainingActivity.this.stepIndex + 1;
                TrainingActivity.this.stepIndex = nextIndex;
                TrainingActivity.this.startCountdown(titles[nextIndex], imageIds[TrainingActivity.this.stepIndex], repeat, stepNumbers[TrainingActivity.this.stepIndex]);
            }
        });
        this.imgDone.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Done behaves exactly like next.
                if (TrainingActivity.this.stepIndex >= titles.length - 1) {
                    if (TrainingActivity.this.soundEnabled) {
                        TrainingActivity.this.cheerSound.start();
                    }
                    TrainingActivity.this.completeDay(TrainingActivity.this.position + 1);
                    return;
                }
                int nextIndex = TrainingActivity.this.stepIndex + 1;
                TrainingActivity.this.stepIndex = nextIndex;
                TrainingActivity.this.startCountdown(titles[nextIndex], imageIds[TrainingActivity.this.stepIndex], repeat, stepNumbers[TrainingActivity.this.stepIndex]);
            }
        });
        this.imgRing.setOnClickListener(new View.OnClickListener() {

            // Toggles soundEnabled and swaps the icon to match; the flag is read each time a sound
            // would play.
            public void onClick(View v) {
                if (TrainingActivity.this.soundEnabled) {
                    TrainingActivity.this.imgRing.setImageResource(R.drawable.ic_action_turnoff_ringtone);
                    TrainingActivity.this.soundEnabled = false;
                    return;
                }
                TrainingActivity.this.imgRing.setImageResource(R.drawable.ic_action_ringtone);
                TrainingActivity.this.soundEnabled = true;
            }
        });
    }

    /**
     * Loops the preview frames of the upcoming exercise in the countdown layout, one per second,
     * using cueFrame and cueTimer. The path is imgdata/<id>/p<id><frame>.png; for example, id 7 at
     * frame 2 loads imgdata/7/p72.png.
     */
    private void showCue(final int stepNumber, final int imageId) {
        Glide.with(this).load("file:///android_asset/imgdata/" + imageId + "/p" + imageId + this.cueFrame + ".png")
                .into(this.imgStepTrainingNext);
        // A single-frame exercise shows the keep text and loads its only frame.
        if (stepNumber == 1) {
            this.tvCourRepeatNext.setText(getResources().getString(R.string.keep));
        }
        this.cueTimer = new CountDownTimer(1000, 100) {
            public void onTick(long arg0) {
            }

            public void onFinish() {
                // Wraps after the last frame: with stepNumber 3, the frames run 1, 2, 3, 1 and so
                // on.
                if (TrainingActivity.this.cueFrame == stepNumber) {
                    TrainingActivity.this.cueFrame = 0;
                }
                TrainingActivity.this.cueFrame++;
                // With one frame the loop stops after the first second; otherwise each call starts
                // a fresh cueTimer, so cancelling the field ends the loop.
                if (stepNumber != 1) {
                    TrainingActivity.this.showCue(stepNumber, imageId);
                }
            }
        };
        this.cueTimer.start();
    }

    /**
     * Starts the timed break before an exercise. It hides the exercise view and previews the
     * exercise's frames, then hands over to resetStep after timeoutMillis or on a skip click. It
     * cancels the previous exercise's stepTimer, which must already exist; the resetStep call in
     * setupSteps ensures it does.
     */
    private void startCountdown(final String title, final int imageId, final int repeat, final int stepNumber) {
        this.cueFrame = 1;
        this.relativeLayoutTrainingMain.setVisibility(View.GONE);
        this.layoutCountdown.setVisibility(View.VISIBLE);
        this.tvIgnore.setVisibility(View.GONE);
        this.stepTimer.cancel();
        this.tvCourRepeatNext.setText(getResources().getString(R.string.repeat) + " " + repeat + " " + getResources().getString(R.string.x_times) + " " + getResources().getString(R.string._this));
        showCue(stepNumber, imageId);
        this.exerciseTimer = new CountDownTimer(this.timeoutMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example with timeoutMillis 30000: at 12000 ms left, the wave shows 100 - 1200000
                // / 30000 = 60 and the title shows 12. The int product stays in range, since 30000
                // * 100 fits in an int.
                int seconds = (int) (millisUntilFinished / 1000);
                // Progress is the elapsed share of the countdown, in percent
                TrainingActivity.this.waveLoadingView.setProgressValue(100 - (int) millisUntilFinished * 100 / TrainingActivity.this.timeoutMillis);
                TrainingActivity.this.waveLoadingView.setCenterTitle((millisUntilFinished / 1000) + "");
                // The skip button appears once 25 seconds remain, about five seconds into the
                // countdown.
                if (seconds == 25) {
                    TrainingActivity.this.tvIgnore.setVisibility(View.VISIBLE);
                }
            }

            public void onFinish() {
                // When time runs out, the tick plays and the exercise itself is shown.
                if (TrainingActivity.this.soundEnabled) {
                    TrainingActivity.this.tickSound.start();
                }
                TrainingActivity.this.layoutCountdown.setVisibility(View.GONE);
                TrainingActivity.this.resetStep(title, imageId, repeat, stepNumber);
            }
        };
        this.exerciseTimer.start();
        // The listener is set anew on each countdown, so it captures the current exercise's
        // arguments.
        tvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TrainingActivity.this.soundEnabled) {
                    TrainingActivity.this.tickSound.start();
                }
                TrainingActivity.this.layoutCountdown.setVisibility(View.GONE);
                TrainingActivity.this.exerciseTimer.cancel();
                TrainingActivity.this.cueTimer.cancel();
                TrainingActivity.this.resetStep(title, imageId, repeat, stepNumber);
            }
        });
    }

    /**
     * Ends the workout for the 1-based day. It stops every timer and, when this day is the next
     * one due, may advance the current mode's unlocked-day counter and stores a dated record. It
     * then shows the completion dialog, whose dismissal finishes the activity.
     */
    private void completeDay(int day) {
        Calendar cal = Calendar.getInstance();
        Log.d("tyoe", "above");
        if (this.stepTimer != null) {
            this.stepTimer.cancel();
        }
        if (this.cueTimer != null) {
            this.cueTimer.cancel();
        }
        if (this.exerciseTimer != null) {
            this.exerciseTimer.cancel();
        }
        if (this.breakTimer != null) {
            this.breakTimer.cancel();
        }

        // Progress is recorded only for the current day; the next day unlocks at most once per calendar day
        if (this.mode == 1) {
            // Only the day right after the stored counter counts: with a counter of 5, day 6
            // passes, while repeating day 4 changes neither the counter nor the database.
            if (day - 1 == this.prefs.getInt("keyabove19", 0)) {
                // Only days up to 84 can be written, so the counter never goes past 84.
                if (day - 1 < 84) {
                    // The day of the year is never 0, so the first completion always passes.
                    // Afterwards the stored day-of-year limits unlocking to one new day per
                    // calendar day.
                    if (this.prefs.getInt("keycheckdayabove", 0) != cal.get(Calendar.DAY_OF_YEAR)) {
                        this.prefs.edit().putInt("keycheckdayabove", cal.get(Calendar.DAY_OF_YEAR)).apply();
                        this.prefs.edit().putInt("keyabove19", day).apply();
                    }
                }
                // The record packs the date as year * 1000 + day of year; for example, the 36th
                // day of 2024 gives 2024036. It is written even when today's unlock was already
                // used.
                this.dbHelper.getEntityDao().insertExEntityAbove(new IntRecord[]{new IntRecord(cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR))});
                Log.d("tyoe", "above");
            }
        } else if (day - 1 == this.prefs.getInt("keybelow19", 0)) {
            if (day - 1 < 84) {
                if (this.prefs.getInt("keycheckdaybelow", 0) != cal.get(Calendar.DAY_OF_YEAR)) {
                    this.prefs.edit().putInt("keycheckdaybelow", cal.get(Calendar.DAY_OF_YEAR)).apply();
                    this.prefs.edit().putInt("keybelow19", day).apply();
                }
            }
            this.dbHelper.getEntityDao().insertExEntityBelow(new CountRecord[]{new CountRecord(cal.get(Calendar.YEAR) * 1000 + cal.get(Calendar.DAY_OF_YEAR))});
            Log.d("tyoe", "below");
        }
        String nameUrl = "file:///android_asset/picture/img_cup.png";
        RequestManager request;
        // Day 84 or later gets the final message with the cup; a day not divisible by 7 gets the
        // daily message with the medal; days 7, 14 and so on get the weekly message with the cup.
        if (day >= 84) {
            contentText.setText(getResources().getString(R.string.great_done));
            request = Glide.with(dialog.getContext());
        } else if (day % 7 != 0) {
            contentText.setText(getResources().getString(R.string.great_day));
            nameUrl = "file:///android_asset/picture/img_medal.png";
            request = Glide.with(dialog.getContext());
        } else {
            contentText.setText(getResources().getString(R.string.great_w));
            request = Glide.with(dialog.getContext());
        }

        // The dialog views are assigned in setupDialog, which onCreate runs before any button can
        // call this method.
        request.load(nameUrl).into(cupImage);
        dialog.show();
    }

    /**
     * Reads the intent, loads the routine and fills the per-exercise tables, then sets up the
     * first exercise through setupSteps. The views must already be bound, because setupSteps
     * writes to them and attaches listeners.
     */
    private void initData() {
        this.prefs = getSharedPreferences("keyapp", MODE_PRIVATE);
        this.dbHelper = DbHelper.getInstance(this);
        this.intent = getIntent();
        this.position = this.intent.getIntExtra("position", 1);
        this.mode = this.intent.getIntExtra("keyintentex", 1);
        // A mode of 1 reads R.raw.above_19; any other value reads R.raw.below_19.
        this.rawResId = this.mode == 1 ? R.raw.above_19 : R.raw.below_19;

        try {
            // Read and parse errors are only printed; routine then stays null, and repeatCount and
            // exerciseIds keep their previous values.
            routine = RoutineLoader.loadRoutine(this, rawResId, position);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (routine != null) {
            repeatCount = routine.repeatCount;
            exerciseIds = routine.days;
        }

        // Names are indexed by exercise id - 1, so their order must follow the ids.
        this.exerciseNames = new String[]{
                textOf(R.string.ex_1),
                textOf(R.string.ex_2),
                textOf(R.string.ex_3),
                textOf(R.string.ex_4),
                textOf(R.string.ex_5),
                textOf(R.string.ex_6),
                textOf(R.string.ex_7),
                textOf(R.string.ex_8),
                textOf(R.string.ex_9),
                textOf(R.string.ex_10),
                textOf(R.string.ex_11),
                textOf(R.string.ex_12),
                textOf(R.string.ex_13),
                textOf(R.string.ex_14),
                textOf(R.string.ex_15),
                textOf(R.string.ex_16),
                textOf(R.string.ex_17),
                textOf(R.string.ex_18),
                textOf(R.string.ex_19),
                textOf(R.string.ex_20),
                textOf(R.string.ex_21)
        };

        for (int i = 0; i < exerciseIds.length; i++) {
            // Exercise ids are 1-based, so id n reads entry n-1 here and in exerciseNames; the 21
            // names allow ids 1 to 21. exerciseFrameCounts and exerciseTitles are sized 5 in the
            // constructor, so a routine with more than 5 ids throws here.
            this.exerciseFrameCounts[i] = CommonUtils.frameCounts[this.exerciseIds[i] - 1];
            this.exerciseTitles[i] = this.exerciseNames[this.exerciseIds[i] - 1];
        }

        // The ids go in as the imageIds parameter and the frame counts as stepNumbers, so later
        // the id picks the asset folder and the stepNumber is the number of frames.
        setupSteps(this.exerciseTitles, this.exerciseIds, this.repeatCount, this.exerciseFrameCounts);
        Glide.with(this).load("file:///android_asset/bg/bg_main.png").into(this.imgBg);
        // Its progress divides by timeoutMillis, which matches this timer's own 30000 ms only
        // while timeoutMillis stays 30000.
        this.breakTimer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                TrainingActivity.this.waveLoadingView30s.setProgressValue(100 - (int) millisUntilFinished * 100 / TrainingActivity.this.timeoutMillis);
                TrainingActivity.this.waveLoadingView30s.setCenterTitle((millisUntilFinished / 1000) + "");
            }

            public void onFinish() {
                // Only after the hold ends can the user go back, go forward or finish, because
                // showExerciseImage hid these buttons.
                TrainingActivity.this.imgDone.setVisibility(View.VISIBLE);
                TrainingActivity.this.imgBack.setVisibility(View.VISIBLE);
                TrainingActivity.this.imgNext.setVisibility(View.VISIBLE);
                if (TrainingActivity.this.soundEnabled) {
                    TrainingActivity.this.tickSound.start();
                }
                TrainingActivity.this.waveLoadingView30s.setVisibility(View.GONE);
            }
        };
    }

    /**
     * Builds the completion dialog once, before any exercise can be finished, and keeps its views
     * in fields for completeDay.
     */
    private void setupDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_done_ex);

        contentText = dialog.findViewById(R.id.txt_content);
        cupImage = dialog.findViewById(R.id.img_cup_week);
        bgImage = dialog.findViewById(R.id.img_bg);
        shareText = dialog.findViewById(R.id.txt_share);
        // The dialog's own banner; onCreate loads it only after this method has assigned it.
        adBannerView = dialog.findViewById(R.id.adbannerID);

        Glide.with(dialog.getContext()).load("file:///android_asset/bg/bg_done.jpg").into(bgImage);
        shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Share sends a fixed plain-text link through the system chooser.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://app-link.example/share");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.set_share_app)));
            }
        });
        // Any way of closing the dialog ends the workout screen after the ad hand-off.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                prefs.edit().putBoolean("show_ad", true).apply();
                if (AdService.interstitialAd != null && AdService.interstitialAd.isLoaded()) {
                    AdService.interstitialAd.show();
                } else {
                    EventBus.getDefault().post(new ReloadAdEvent());
                }
                TrainingActivity.this.finish();
            }
        });
    }

    /**
     * Shows the current frame of the exercise and schedules the next one; step is the exercise's
     * frame count and imgId its id, and the frame path is built as in showCue.
     */
    public void showExerciseImage(final int step, int imgId) {
        // Remembers the exercise id for the video button.
        if (this.ytIndex != imgId) {
            this.ytIndex = imgId;
        }
        Glide.with(this).load("file:///android_asset/imgdata/" + imgId + "/p" + imgId + this.imageFrame + ".png")
                .into(this.imageViewTraining);
        // A single-frame exercise is a timed hold: it shows the keep text, offers the 30-second
        // start button and hides navigation until breakTimer finishes.
        if (step == 1) {
            this.tvRepeat.setText(getResources().getString(R.string.keep));
            this.tvStart30s.setVisibility(View.VISIBLE);
            this.imgDone.setVisibility(View.INVISIBLE);
            this.imgBack.setVisibility(View.INVISIBLE);
            this.imgNext.setVisibility(View.INVISIBLE);
        }

        // Cycles through the exercise's animation frames once per second
        this.stepTimer = new CountDownTimer(1000, 1000) {
            public void onTick(long arg0) {
            }

            public void onFinish() {
                // Same wrap as in showCue: imageFrame runs from 1 to step and back to 1.
                if (TrainingActivity.this.imageFrame == step) {
                    TrainingActivity.this.imageFrame = 0;
                }
                TrainingActivity.this.imageFrame++;
                // Each recursive call replaces stepTimer, so the field holds the live timer for
                // back, next and done to cancel.
                if (step != 1) {
                    TrainingActivity.this.showExerciseImage(step, imgId);
                }
            }
        };
        this.stepTimer.start();
    }

    /**
     * Starts loading the given banner with a default AdRequest; the listener acts only when
     * loading fails.
     */
    public void loadBannerAd(AdView bannerView) {
        // A one-element array, because the anonymous listener cannot assign to a captured local
        // variable.
        final boolean[] flag = {true};
        bannerView.loadAd(new AdRequest.Builder().build());
        bannerView.setAdListener(new AdListener() {
            public void onAdLoaded() {
            }
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading only once
                if (flag[0]) {
                    flag[0] = false;
                    bannerView.loadAd(new AdRequest.Builder().build());
                    Log.d("checkreload", "f");
                }
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            public void onAdClosed() {
            }
        });
    }

    /**
     * Shorthand for a string resource, used to build exerciseNames.
     */
    public String textOf(int resId) {
        return getResources().getString(resId);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView, so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_training);
        // Views must be bound before initData, which writes to them and attaches listeners.
        ButterKnife.bind(this);
        this.analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("training", "training");
        this.analytics.logEvent("screen_view_training", bundle);
        initData();
        // setupDialog must run before the second loadBannerAd call, which uses the dialog's banner
        // view.
        setupDialog();
        loadBannerAd(adViewAdmob);
        loadBannerAd(adBannerView);
        try {
            // openFd supplies the mp3's offset and length within the package, which setDataSource
            // needs; on failure the error is only printed.
            AssetFileDescriptor afd = getAssets().openFd("sound/coi.mp3");
            this.tickSound = new MediaPlayer();
            this.tickSound.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // prepare() is synchronous, so the player can start as soon as a timer or click asks
            // for it.
            this.tickSound.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            AssetFileDescriptor afd2 = getAssets().openFd("sound/td_cheer.mp3");
            this.cheerSound = new MediaPlayer();
            this.cheerSound.setDataSource(afd2.getFileDescriptor(), afd2.getStartOffset(), afd2.getLength());
            afd2.close();
            this.cheerSound.prepare();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
        this.startTime = Calendar.getInstance().getTimeInMillis();

        this.tvStart30s.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the hold, replacing the button with the progress view.
                TrainingActivity.this.tvStart30s.setVisibility(View.GONE);
                TrainingActivity.this.waveLoadingView30s.setVisibility(View.VISIBLE);
                TrainingActivity.this.breakTimer.start();
            }
        });
        this.imgOpenYt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ytIndex of 0 means no exercise has been shown, and a video string of "xxx" is
                // treated as having no video; either case only shows a toast.
                if (ytIndex < 1
                        || CommonUtils.getString(TrainingActivity.this, CommonUtils.videoStringIds[TrainingActivity.this.ytIndex - 1])
                        .equals("xxx")) {
                    Toast.makeText(TrainingActivity.this, CommonUtils.getString(TrainingActivity.this,
                            R.string.cannot_show_yt), Toast.LENGTH_LONG).show();
                    return;
                }
                // Otherwise the video string for exercise ytIndex is passed to
                // CommonUtils.openYoutube.
                CommonUtils.openYoutube(TrainingActivity.this, CommonUtils.getString(TrainingActivity.this, CommonUtils.videoStringIds[TrainingActivity.this.ytIndex - 1]));
            }
        });
    }
}
