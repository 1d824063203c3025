/*
 * Runs the launch screen: it goes fullscreen, logs a splash view event and animates the two
 * app-name lines. After a delay it opens either the onboarding screen or the main screen, and it
 * may show an interstitial ad. Which path runs depends on the stored first-open flag and on
 * whether AdService is already running. Every delay is posted on the one handler, which Back
 * clears.
 */
package com.zennelix.heightincrease.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennelix.heightincrease.MainActivity;
import com.zennelix.heightincrease.R;
import com.zennelix.heightincrease.common.CommonUtils;
import com.zennelix.heightincrease.common.InterstitialManager;
import com.zennelix.heightincrease.service.AdService;

public class Splash extends AppCompatActivity implements InterstitialManager.OnAdDismissedListener {


    @BindView(R.id.bg_splah)
    ImageView imgBg;
    @BindView(R.id.name_app_1)
    TextView tvName;
    @BindView(R.id.name_app_2)
    TextView tvName_2;

    SharedPreferences prefs;
    FirebaseAnalytics analytics;
    // Holds the screen's timers, so that leaving with Back cancels them.
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        analytics = FirebaseAnalytics.getInstance(Splash.this);
        Bundle bundle = new Bundle();
        bundle.putString("splash", "splash");
        analytics.logEvent("screen_view_splash", bundle);
        // This must stay before the flag read below, because startIntroAnimations is where prefs
        // gets assigned; reading prefs earlier would hit a null field.
        startIntroAnimations();
        // On the first launch the onboarding screen is shown instead of the main screen
        if (prefs.getBoolean("keysfirstopen", true)) {
            // When the ad service is not running yet, the ad manager is set up with the splash ad
            // unit and the service is started. The screen then waits 5000 ms before moving on.
            if (!CommonUtils.isServiceRunning(AdService.class, Splash.this)) {
                InterstitialManager.getInstance().init(this,
                        getResources().getString(R.string.ADMOB_INTERSTILTIAL_SPLASH));
                startService(new Intent(Splash.this, AdService.class));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Splash.this, FirstOpenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        // Finishing removes the splash from the back stack, so Back from the next
                        // screen does not return here; the manager is then asked to show its ad
                        // with this activity.
                        finish();
                        InterstitialManager.getInstance().showAd(Splash.this);
                    }
                }, 5000);
            } else {
                // With the service already running, its static interstitialAd decides the path.
                // When that ad is loaded, the main screen opens with showAd true and nothing is
                // shown here; otherwise the manager is also asked to show its ad right after
                // opening.
                if (AdService.interstitialAd != null && AdService.interstitialAd.isLoaded()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMainActivity(true);

                        }
                    }, 2000);
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            openMainActivity(true);
                            InterstitialManager.getInstance().showAd(Splash.this);

                        }
                    }, 2000);
                }
            }
        } else {
            if (!CommonUtils.isServiceRunning(AdService.class, Splash.this)) {
                InterstitialManager.getInstance().init(this,
                        getResources().getString(R.string.ADMOB_INTERSTILTIAL_SPLASH));
                startService(new Intent(Splash.this, AdService.class));
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This is the only path that passes showAd false, and it is the one where
                        // the splash itself shows the ad; with no ad loaded after 5000 ms, the
                        // main screen gets true instead.
                        if (InterstitialManager.getInstance().isAdLoaded()) {
                            openMainActivity(false);
                            InterstitialManager.getInstance().showAd(Splash.this);
                        } else openMainActivity(true);
                    }
                }, 5000);
            } else {
                if (AdService.interstitialAd != null && AdService.interstitialAd.isLoaded()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openMainActivity(true);
                        }
                    }, 2000);
                } else {
                    // This matches the first-launch case above, except that it waits 5000 ms
                    // instead of 2000 ms.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            openMainActivity(true);
                            InterstitialManager.getInstance().showAd(Splash.this);

                        }
                    }, 5000);
                }
            }
        }
    }

    /**
     * Besides starting the title animations, this assigns prefs from the private keyapp file, and
     * onCreate depends on that side effect.
     */
    private void startIntroAnimations() {
        prefs = getSharedPreferences("keyapp", Context.MODE_PRIVATE);
        Glide
                .with(this)
                .load("file:///android_asset/bg/bg_main.png")
                .into(imgBg);
        tvName.setText(getResources().getString(R.string.name_app_e_1));
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
        tvName.startAnimation(animation);

        // The second name line is set and slid in 500 ms after the first, so the two enter one
        // after the other; Back cancels this post along with the others.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvName_2.setText(getResources().getString(R.string.name_app_e_2));
                Animation animation = AnimationUtils.loadAnimation(Splash.this, R.anim.left_to_right);
                tvName_2.startAnimation(animation);
            }
        }, 500);
    }

    /**
     * Starts MainActivity with the caller's showAd choice as an extra and no transition animation,
     * then finishes the splash so it is not left on the back stack.
     */
    public void openMainActivity(Boolean showAd) {
        Intent intent = new Intent(Splash.this, MainActivity.class);
        intent.putExtra("showAd", showAd);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Drops every pending post on the handler, including the delayed navigation, so no screen
        // opens after the user has left.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    public void onAdDismissed() {

    }
}
