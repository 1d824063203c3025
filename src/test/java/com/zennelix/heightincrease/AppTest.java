/*
 * Shared base for the Robolectric tests. It offers short accessors for the app context, its
 * preferences file, the database and its DAO, and it builds the home screen with its first-run
 * flags already set. It also has a helper to find a view inside a RecyclerView row. After every
 * test it drains the main looper and then drops each cached singleton, so the next test's first
 * call builds fresh ones.
 */
package com.zennelix.heightincrease;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennelix.heightincrease.common.InterstitialManager;
import com.zennelix.heightincrease.helper.DbHelper;
import com.zennelix.heightincrease.helper.dao.EntityDao;
import com.zennelix.heightincrease.network.ApiClient;
import com.zennelix.heightincrease.service.AdService;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app's singletons outlive a test in Robolectric's sandbox, so each test
 * starts with none of them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @After
    public void clearSingletons() throws Exception {
        // Queued main-thread work runs before the database is closed, so that work still finds it
        // open.
        shadowOf(Looper.getMainLooper()).idle();
        if (DbHelper.instance != null) {
            DbHelper.instance.close();
            DbHelper.instance = null;
        }
        AdService.interstitialAd = null;
        // ApiClient and InterstitialManager keep their instance field private, so it is cleared
        // through reflection.
        clearStatic(ApiClient.class, "instance");
        clearStatic(InterstitialManager.class, "instance");
    }

    /**
     * Works only on static fields, because null is passed as the target object. setAccessible lets
     * it reach private fields.
     */
    protected static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        // Uses the same file name and mode the app writes to, so tests can seed and read its
        // settings directly.
        return app().getSharedPreferences("keyapp", Context.MODE_PRIVATE);
    }

    protected static DbHelper db() {
        return DbHelper.getInstance(app());
    }

    protected static EntityDao dao() {
        return db().getEntityDao();
    }

    /**
     * Lays the list out, so it has its rows, and returns the view id of row i.
     */
    protected static View cell(RecyclerView recycler, int i, int id) {
        // Row i needs a view holder, and only rows laid out inside the 4000-pixel square get one.
        // For a row outside that square, findViewHolderForAdapterPosition returns null.
        int spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY);
        recycler.measure(spec, spec);
        recycler.layout(0, 0, 4000, 4000);
        return recycler.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * The home screen, past its first-run dialogs.
     */
    protected static ActivityController<MainActivity> controller() {
        prefs().edit().putBoolean("keysfirstopen", false).putBoolean("first", false).apply();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected static MainActivity main() {
        return controller().get();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /**
     * The app's day key: year * 1000 + day of year.
     */
    protected static int key(Calendar c) {
        // The day of year never reaches 1000, so it always fits in the last three digits and keys
        // grow with time. For example, day 45 of year Y gives Y * 1000 + 45.
        return c.get(Calendar.YEAR) * 1000 + c.get(Calendar.DAY_OF_YEAR);
    }

    protected static void idle() {
        // Runs only tasks that are due now; delayed posts wait until the clock moves.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
