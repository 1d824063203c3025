/*
 * Drives the home screen through Robolectric. It covers the week strip of exercise and diet day
 * cells, the first-run dialogs, the age popup, the daily reminder alarm and its notification, the
 * drawer rows, the back-press dialogs, the update check and the house ad card. Database rows and
 * preferences are seeded through the AppTest helpers before the activity is built, because the
 * screen reads them during setup or resume. The network tests point the app at a local
 * MockWebServer through the api.base.url system property, with answers taken from two mutable
 * fields. settle waits for the calls and their main-thread callbacks before anything is checked.
 */
package com.zennelix.heightincrease;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.PopupMenu;

import com.zennelix.heightincrease.common.App;
import com.zennelix.heightincrease.helper.model.CountRecord;
import com.zennelix.heightincrease.helper.model.DietEntry;
import com.zennelix.heightincrease.helper.model.IntRecord;
import com.zennelix.heightincrease.network.ApiClient;
import com.zennelix.heightincrease.service.AlarmRunning;
import com.zennelix.heightincrease.ui.InstructionActivity;
import com.zennelix.heightincrease.ui.ListExActivity;
import com.zennelix.heightincrease.ui.NutritionNews;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Calendar;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    /**
     * Cell ids for Sunday through Saturday, indexed by Calendar.DAY_OF_WEEK minus 1.
     */
    static final int[] EX = {R.id.txt_ex_1, R.id.txt_ex_2, R.id.txt_ex_3, R.id.txt_ex_4, R.id.txt_ex_5, R.id.txt_ex_6, R.id.txt_ex_7};
    static final int[] NU = {R.id.txt_nu_1, R.id.txt_nu_2, R.id.txt_nu_3, R.id.txt_nu_4, R.id.txt_nu_5, R.id.txt_nu_6, R.id.txt_nu_7};
    /**
     * Captured when the class loads, so stopServer can restore the property afterwards.
     */
    static final String URL = System.getProperty("api.base.url");
    static final long DAY = 24 * 60 * 60 * 1000L;

    MockWebServer server;
    /**
     * Bodies served for the update check and for every other path; a null body makes the
     * dispatcher answer 500. The fields are volatile because the server's own thread reads them
     * while the test thread changes them.
     */
    volatile String update = "{\"result\":1}", ad = "{\"data\":[]}";

    /**
     * Returns the resource id the cell's background drawable was created from, which lets a test
     * tell the plain, current and finished day styles apart.
     */
    static int background(MainActivity main, int id) {
        return shadowOf(main.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /**
     * Clicks the view and pops the intent it started, or returns null if it started none.
     */
    static Intent started(MainActivity main, int row) {
        main.findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Answers the most recently opened popup by calling its listener directly with the menu item
     * at index, just as a tap on that item would.
     */
    static void pickAge(int index) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(index));
    }

    @Test
    public void weekRowsMarkStoredDaysAndFollowAge() {
        // today runs from 1 for Sunday to 7 for Saturday. Moving c back by today - 1 days lands it
        // on this week's Sunday, the first cell.
        Calendar c = Calendar.getInstance();
        int today = c.get(Calendar.DAY_OF_WEEK), todayKey = key(c);
        c.add(Calendar.DATE, 1 - today);
        db().getEntityDao().insertExEntityBelow(new CountRecord(todayKey));
        db().getEntityDao().insertNuEntities(new DietEntry(todayKey, "1"));
        // On a Sunday the first cell is today, whose rows are already inserted, so they are not
        // added a second time.
        if (today > 1) {
            db().getEntityDao().insertExEntityBelow(new CountRecord(key(c)));
            db().getEntityDao().insertNuEntities(new DietEntry(key(c), "1"));
        }
        ActivityController<MainActivity> controller = controller();
        MainActivity main = controller.get();
        // c advances together with d, so each cell is checked against its own day of month. Only
        // Sunday and today have rows.
        for (int d = 1; d <= 7; d++, c.add(Calendar.DATE, 1)) {
            boolean done = d == 1 || d == today;
            for (int id : new int[]{EX[d - 1], NU[d - 1]}) {
                assertEquals(done ? main.getString(R.string.v) : "" + c.get(Calendar.DAY_OF_MONTH), text(main.findViewById(id)));
                assertEquals(done ? R.drawable.bg_day_finish : R.drawable.bg_day, background(main, id));
            }
        }
        // Until now no age was stored, and the exercise cells followed the CountRecord rows.
        // Storing age 20 switches them to the IntRecord rows, where today has no row yet. After
        // the resume, today's exercise cell therefore turns current while the diet cell stays
        // finished.
        prefs().edit().putInt("keycheckold", 20).apply();
        controller.pause().resume();
        assertEquals(R.drawable.bg_day_current, background(main, EX[today - 1]));
        assertEquals(R.drawable.bg_day_finish, background(main, NU[today - 1]));
        // With today's IntRecord row in place, the next resume marks the exercise cell finished.
        db().getEntityDao().insertExEntityAbove(new IntRecord(todayKey));
        controller.pause().resume();
        assertEquals(R.drawable.bg_day_finish, background(main, EX[today - 1]));
    }

    @Test
    public void firstRunDialogsShowOnceAndStoreAge() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The activity is built directly rather than through controller(), so both first-run flags
        // are still unset and both dialogs appear.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The latest AlertDialog is the guide prompt, and the latest dialog of any kind is the age
        // dialog; both must be showing at once.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        Dialog age = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.title_xem_hd), shadowOf(prompt).getMessage());
        assertTrue(prompt.isShowing() && age.isShowing());
        // Tapping the age row opens the popup. Menu item 9 stores age 21, which the dialog and the
        // drawer both show immediately.
        age.findViewById(R.id.layout_first_open).performClick();
        pickAge(9);
        assertEquals(21, prefs().getInt("keycheckold", 0));
        assertEquals("21", text(age.findViewById(R.id.txt_age)));
        assertEquals("21", text(main.findViewById(R.id.txt_value_set_old)));
        // 21 is above 19, so today's exercise cell opens its list in mode 1.
        assertEquals(1, started(main, EX[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]).getIntExtra("keyintentex", 0));
        // Confirming the guide prompt starts InstructionActivity once the looper has run.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(InstructionActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // ShadowDialog keeps every dialog shown during the test. A count still at 2 therefore
        // means this second launch showed no dialog.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void drawerAgePopupStoresAndShowsAge() {
        // Progress stored for the above-19 programme. It becomes the position extra once an
        // above-19 age has been picked.
        prefs().edit().putInt("keyabove19", 7).apply();
        MainActivity main = main();
        // With no age stored, the drawer shows 16.
        assertEquals("16", text(main.findViewById(R.id.txt_value_set_old)));
        main.findViewById(R.id.layout_set_old).performClick();
        // Menu item 18 stores age 30.
        pickAge(18);
        assertEquals(30, prefs().getInt("keycheckold", 0));
        assertEquals("30", text(main.findViewById(R.id.txt_value_set_old)));
        // today's cell now opens the programme of the age just picked
        Intent list = started(main, EX[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]);
        assertEquals(1, list.getIntExtra("keyintentex", 0));
        assertEquals(7, list.getIntExtra("position", 0));
    }

    /**
     * Asserts that exactly one alarm is scheduled and that it fires AlarmRunning. It must also
     * repeat every DAY and next fire within a day, plus one hour of slack, at hour:minute:0.
     */
    static void assertAlarm(ShadowAlarmManager alarms, int hour, int minute) {
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmRunning.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals(DAY, alarm.getIntervalMs());
        long now = System.currentTimeMillis();
        // The trigger must lie in the future, so a time that has already passed today has to be
        // scheduled for a later day.
        assertTrue(alarm.getTriggerAtMs() > now && alarm.getTriggerAtMs() <= now + DAY + 3600000);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // Fields are printed without padding, so 07:05 is compared as 7:5:0.
        assertEquals(hour + ":" + minute + ":0", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE) + ":" + at.get(Calendar.SECOND));
    }

    @Test
    public void reminderScheduledOnceRescheduledAndNotifies() {
        MainActivity main = main();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));
        // Request code 4 with FLAG_NO_CREATE returns the reminder's PendingIntent only if the app
        // already made it, and never creates one.
        assertNotNull(PendingIntent.getBroadcast(app(), 4, new Intent(app(), AlarmRunning.class), PendingIntent.FLAG_NO_CREATE));
        assertEquals("06:00", text(main.findViewById(R.id.txt_value_set_alarm)));
        assertAlarm(alarms, 6, 0);
        // A second launch must not add another alarm; if it did, assertAlarm would see two.
        main = main();
        main.findViewById(R.id.layout_set_alarm).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime followed by a positive click runs the picker's time-set path, as if the user
        // had confirmed 07:05.
        picker.updateTime(7, 5);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        assertEquals("07:05", text(main.findViewById(R.id.txt_value_set_alarm)));
        // A fresh launch reads the saved time back.
        assertEquals("07:05", text(main().findViewById(R.id.txt_value_set_alarm)));
        // Setting a new time replaces the alarm instead of adding a second one.
        assertAlarm(alarms, 7, 5);
        // an alarm lost, as on a reboot, comes back at the saved time
        PendingIntent lost = PendingIntent.getBroadcast(app(), 4, new Intent(app(), AlarmRunning.class), PendingIntent.FLAG_NO_CREATE);
        ((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).cancel(lost);
        // Cancelling the PendingIntent as well leaves nothing for a FLAG_NO_CREATE lookup to find,
        // so the next launch has to schedule the alarm again.
        lost.cancel();
        main();
        assertAlarm(alarms, 7, 5);
        // Calling onReceive directly acts as the alarm firing. The notification it posts has id 0,
        // a registered channel, the notification string as its title, and MainActivity as its tap
        // target.
        new AlarmRunning().onReceive(app(), new Intent(app(), AlarmRunning.class));
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        assertEquals(app().getString(R.string.notification), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void todaysCellsOpenTheirScreensOtherDaysNothing() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // 19 and 20 sit on either side of the split. Age 19 gets mode 2 with the below-19 progress
        // 5; age 20 gets mode 1 with the above-19 progress 7.
        for (int age : new int[]{19, 20}) {
            prefs().edit().putInt("keycheckold", age).putInt("keybelow19", 5).putInt("keyabove19", 7).apply();
            MainActivity main = main();
            Intent list = started(main, EX[today - 1]);
            assertEquals(ListExActivity.class.getName(), list.getComponent().getClassName());
            assertEquals(age > 19 ? 1 : 2, list.getIntExtra("keyintentex", 0));
            assertEquals(age > 19 ? 7 : 5, list.getIntExtra("position", 0));
            assertEquals(NutritionNews.class.getName(), started(main, NU[today - 1]).getComponent().getClassName());
            // today % 7 is the index of the next day's cell, wrapping Saturday's 7 to Sunday's 0,
            // so it never equals today's index. Cells for other days start nothing.
            assertNull(started(main, EX[today % 7]));
            assertNull(started(main, NU[today % 7]));
        }
    }

    @Test
    public void resetDeletesDaysAndClearsPreferences() {
        // One row in each table plus a stored age, so the reset has something to remove
        // everywhere.
        int key = key(Calendar.getInstance());
        db().getEntityDao().insertExEntityAbove(new IntRecord(key));
        db().getEntityDao().insertExEntityBelow(new CountRecord(key));
        db().getEntityDao().insertNuEntities(new DietEntry(key, "1"));
        prefs().edit().putInt("keycheckold", 20).apply();
        MainActivity main = main();
        main.findViewById(R.id.layout_reset).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.question_reset), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(db().getEntityDao().findExEntityAboveByDay(key));
        assertNull(db().getEntityDao().findExEntityBelowByDay(key));
        assertTrue(db().getEntityDao().getAllNuEntities().isEmpty());
        // The reset clears the whole preferences file, including the age.
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void drawerRowsStartTheirIntents() {
        MainActivity main = main();
        Intent share = started(main, R.id.layout_set_share_app);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps a text send in a chooser; the inner intent carries the share text.
        assertEquals("https://share.example/app", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // Rate us opens the store page of this app's own package.
        assertEquals("market://details?id=" + main.getPackageName(), started(main, R.id.layout_set_rate_us).getDataString());
        Intent mail = started(main, R.id.layout_set_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // Feedback goes through a chooser to a mail intent. With no other mail package installed
        // it targets the default email package; once the other package is installed, it targets
        // that one instead.
        assertEquals("m.android.email", mail.getPackage());
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        shadowOf(main.getPackageManager()).installPackage(gmail);
        mail = started(main, R.id.layout_set_feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.google.android.gm", mail.getPackage());
        // no app takes fb:// here, only the browser takes the page's web address
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // checkActivities(true) makes starting an intent that no activity resolves fail, so only
        // the web intent registered to the fake browser can start.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.facebook.com/pages/x/000000000000000"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        assertEquals(web.getData(), started(main, R.id.layout_set_fanpage).getData());
    }

    @Test
    public void backAsksToRateThenToQuit() {
        MainActivity main = main();
        // The first back press shows the rate question while check_rate is unset.
        main.onBackPressed();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        assertEquals(main.getString(R.string.question_rate), text(quit.findViewById(R.id.title_onbakpressID)));
        // The txt_nagative button opens the store page, stores check_rate as false and finishes
        // the screen.
        quit.findViewById(R.id.txt_nagative).performClick();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(prefs().getBoolean("check_rate", true));
        assertTrue(main.isFinishing());
        // Because check_rate is now false, a new launch asks to quit instead, and txt_positive
        // finishes the screen.
        main = main();
        main.onBackPressed();
        quit = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.question_quit), text(quit.findViewById(R.id.title_onbakpressID)));
        quit.findViewById(R.id.txt_positive).performClick();
        assertTrue(main.isFinishing());
    }

    /**
     * Starts the server, points the app's base URL at it and builds the home screen, whose launch
     * already requests the ad. settle then lets those calls finish before the test continues.
     */
    MainActivity withServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Paths ending in checkupdate get the update body; all other paths get the ad
                // body.
                String body = request.getPath().endsWith("checkupdate") ? update : ad;
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        // Port 0 lets the system pick a free port, which server.url then reports.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Set before main() builds ApiClient, whose instance AppTest clears after every test.
        System.setProperty("api.base.url", server.url("/").toString());
        MainActivity main = main();
        settle();
        return main;
    }

    // waits for the app's backend calls to end, then runs the callbacks Retrofit posted
    static void settle() throws Exception {
        // ApiClient's OkHttp client is private, so it is read reflectively in order to ask its
        // dispatcher how many calls are still running.
        Field field = ApiClient.class.getDeclaredField("client");
        field.setAccessible(true);
        OkHttpClient client = (OkHttpClient) field.get(ApiClient.getInstance());
        // Polls every 10 ms for at most 500 rounds, about five seconds. It then runs whatever
        // Retrofit posted to the main looper.
        for (int i = 0; i < 500 && client.dispatcher().runningCallsCount() > 0; i++) {
            Thread.sleep(10);
        }
        idle();
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.shutdown();
            // Only tests that started a server changed the property, so only they restore it.
            System.setProperty("api.base.url", URL);
        }
    }

    @Test
    public void updateCheckShowsToastDialogOrError() throws Exception {
        MainActivity main = withServer();
        // Result 1 is answered with the updated toast.
        main.findViewById(R.id.layout_set_version).performClick();
        settle();
        assertEquals(main.getString(R.string.updated), ShadowToast.getTextOfLatestToast());
        // Result 2 shows the update dialog. Confirming it opens the store page and stores
        // check_rate as false.
        update = "{\"result\":2}";
        main.findViewById(R.id.layout_set_version).performClick();
        settle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.title_update), shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(prefs().getBoolean("check_rate", true));
        // A null body makes the server answer 500, and after shutdown the call cannot connect;
        // both cases end in the error toast.
        update = null;
        main.findViewById(R.id.layout_set_version).performClick();
        settle();
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());
        server.shutdown();
        main.findViewById(R.id.layout_set_version).performClick();
        settle();
        assertEquals(main.getString(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    static String ad(int status) {
        // Builds one ad entry in which status is the only field the tests vary.
        return "{\"data\":[{\"title\":\"ad1\",\"name_app\":\"Stretch\",\"content\":\"Daily\",\"img_bg\":\"http://127.0.0.1:1/a.png\","
                + "\"_link\":\"com.example.s\",\"status\":" + status + "}]}";
    }

    @Test
    public void houseAdFillsCardOpensMarketAndCloses() throws Exception {
        // Status 1 shows the card, with the app name tagged (AD) as title and the content as note.
        // Tapping the image opens the store page of the _link package, and the close button hides
        // both the title row and the card.
        ad = ad(1);
        MainActivity main = withServer();
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_myad).getVisibility());
        assertEquals("Stretch (AD)", text(main.findViewById(R.id.txt_title_myad)));
        assertEquals("Daily", text(main.findViewById(R.id.txt_note_myad)));
        assertEquals("market://details?id=com.example.s", started(main, R.id.img_bg_myad).getDataString());
        main.findViewById(R.id.img_close_myad).performClick();
        assertEquals(View.GONE, main.findViewById(R.id.layout_title_myad).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cv_myad).getVisibility());
    }

    @Test
    public void houseAdWithStatusZeroOrErrorStaysOutAndFailureHidesCard() throws Exception {
        // Status 0 keeps the ad layout hidden but leaves the card itself visible with an empty
        // title.
        ad = ad(0);
        MainActivity main = withServer();
        assertEquals(View.GONE, main.findViewById(R.id.layout_myad).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_myad).getVisibility());
        assertEquals("", text(main.findViewById(R.id.txt_title_myad)));
        // On a fresh launch, a 500 answer keeps the ad layout hidden, while a connection failure
        // also hides the title row and the card.
        ad = null;
        main = main();
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.layout_myad).getVisibility());
        server.shutdown();
        main = main();
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.layout_title_myad).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cv_myad).getVisibility());
    }
}
