/*
 * Runs the app's screens one after another inside Robolectric's sandbox and logs what each one
 * shows. A single loop carries the current intent. Each pass turns it into an activity, taps
 * through it, advances the main looper, prints the visible views and then takes the intent that
 * screen started as the next one. The walk therefore follows whatever path the screens themselves
 * choose, until it reaches MainActivity or a screen that starts nothing.
 */
package com.zennelix.heightincrease;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start (start.sh), not a test: Robolectric creates the manifest's Application, then
 * this opens the MAIN/LAUNCHER activity, lets each screen run and follows the screen it opens
 * (tapping through the intro) to the home screen, printing each with its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Each pass consumes the intent the previous screen started, because
        // getNextStartedActivity removes it from the queue, so no screen is built twice from the
        // same intent.
        while (next != null) {
            Class<? extends Activity> screen =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            View tap = activity.findViewById(R.id.img_next);
            // At most three taps. The loop stops early only when the screen has no img_next view,
            // so screens without that view are not touched.
            for (int i = 0; i < 3 && tap != null; i++) {
                tap.performClick();
            }
            // idleFor moves the looper's clock ahead five seconds so delayed posts fire. The real
            // one-second sleep gives other threads time to post back, and the final idle runs
            // whatever they posted.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("\n== " + screen.getSimpleName() + " ==");
            print(activity.getWindow().getDecorView());
            // getShownDialogs also keeps dialogs from earlier screens, so only those still showing
            // are printed.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    System.out.println("-- dialog --");
                    print(dialog.getWindow().getDecorView());
                }
            }
            // The walk ends at MainActivity even if that screen starts another activity.
            next = screen == MainActivity.class ? null : shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * Visibility is checked before the recursion, so a view that is not visible hides its whole
     * subtree. TextViews with empty text are skipped.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
