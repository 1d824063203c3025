/*
 * Robolectric tests that open the guide and policy screens from their rows on the home screen and
 * check which bundled asset page each WebView loaded. They also check that UsingActivity, a screen
 * with no content, is declared and reaches the resumed state. open clicks a row on the home
 * activity, takes the intent that click started and builds that activity; NutritionNewsTest reuses
 * it. page reads the WebView's last loaded URL and opens the matching asset, so a missing file
 * fails the test.
 */
package com.zennelix.heightincrease.ui;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.ComponentName;
import android.content.Intent;
import android.view.Menu;
import android.webkit.WebView;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.MainActivity;
import com.zennelix.heightincrease.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class GuideTest extends AppTest {

    /**
     * Class.forName on the intent's class name builds whatever screen the row started without
     * naming its type. A row that starts nothing leaves the intent null, and the test throws.
     */
    static Activity open(int row) throws Exception {
        MainActivity main = main();
        main.findViewById(row).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    // the page the WebView loaded, after checking it is one of the app's assets
    static String page(Activity screen, int webView) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(webView)).getLastLoadedUrl();
        screen.getAssets().open(url.substring("file:///android_asset/".length())).close();
        return url;
    }

    @Test
    public void guideAndPolicyLoadTheirAssetPages() throws Exception {
        Activity guide = open(R.id.layout_set_using);
        assertEquals("file:///android_asset/hdsd/hdsdTA_insreaseheight.html", page(guide, R.id.webview_using));
        Menu menu = new RoboMenu(guide);
        // The options menu must be inflated into the RoboMenu first, or findItem finds no tienganh
        // item to select.
        guide.onCreateOptionsMenu(menu);
        // Selecting tienganh reloads the same WebView with the other guide page.
        guide.onOptionsItemSelected(menu.findItem(R.id.tienganh));
        assertEquals("file:///android_asset/hdsd/huongdansudung.html", page(guide, R.id.webview_using));
        assertEquals("file:///android_asset/policy/privacy_policy.html", page(open(R.id.layout_set_policy), R.id.wv_policy));
    }

    @Test
    public void declaredEmptyScreenOpens() throws Exception {
        // getActivityInfo throws NameNotFoundException when the activity is not in the manifest,
        // so this line checks the declaration.
        app().getPackageManager().getActivityInfo(new ComponentName(app(), UsingActivity.class), 0);
        UsingActivity using = Robolectric.buildActivity(UsingActivity.class).setup().get();
        assertEquals(Lifecycle.State.RESUMED, using.getLifecycle().getCurrentState());
    }
}
