/*
 * Checks that the push notification screen starts from the institution's defaults for a student
 * with no rows of her own, and that one change is written to the core's SQLite store and read
 * back. The test logs in, waits for the stream's course header, opens the course overview, and
 * sets the store's Ultra feature flag before the more sheet opens the settings, because those
 * settings list push notifications for an Ultra institution. All checks and the flag write go
 * straight to bbmobile-store.sqlite in the app's files directory.
 */
package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A student who has never set a notification (Noa Park: no rows of her own in the notification tables) opens the
 * push notifications as NotificationSettingsTest does (her stream's course name, the overview's "more" sheet, the
 * settings of an Ultra institution). Each category shows the institution's default, on, and can be changed; she
 * touches the course messages switch off: the core writes her row, and the screen opened again shows it off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class PushDefaultsTest {

    @Test
    public void aStudentWithNoNotificationRowsSetsOneAndItIsKept() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/push-defaults"));
        Activity home = driver.logInAs("Harbor", "noa.park", "Kelp-Forest-5");
        assertNotNull(home);
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        // The header exists only once the stream has loaded, so the test polls for up to 20
        // seconds; it looks the header up again for the tap because the first lookup ran inside
        // the wait.
        driver.waitFor(() -> CourseOverviewTest.courseHeader(driver, stream) != null, 20000);
        driver.tap(CourseOverviewTest.courseHeader(driver, stream));
        Activity overview = CourseMessagesTest.next(driver, home);
        File store = new File(overview.getFilesDir(), "bbmobile-store.sqlite");
        // Opened read-write and closed by the try block before the settings open; INSERT OR
        // REPLACE overwrites a conflicting row instead of failing.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("INSERT OR REPLACE INTO features (name, enabled) VALUES (?, ?)", new Object[] {"ULTRA_ENABLED_INSTANCE", 1});
        }
        Activity settings = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_settings));
        assertNotNull("the more sheet's settings entry started nothing", settings);
        driver.settle(3000);
        Activity push = SettingsTest.openEntry(driver, settings, settings.getString(R.string.bbstudent_settings_push_notifications));
        driver.screenshot(push, "push-settings");

        // The student has no rows, so each of these three switches must show the institution's
        // default: shown, enabled and on.
        int[] switches = {com.melnofen.android.pushnotificationsetting.R.id.push_setting_discussion_switch,
                com.melnofen.android.pushnotificationsetting.R.id.push_setting_grade_feedback_switch,
                com.melnofen.android.pushnotificationsetting.R.id.push_setting_new_messages_switch};
        for (int id : switches) {
            CompoundButton view = push.findViewById(id);
            // The resource entry name labels a failing assertion, followed by all text on the
            // screen.
            String name = push.getResources().getResourceEntryName(id);
            assertTrue(name + ":\n" + AppDriver.textShown(push), view.isShown() && view.isEnabled() && view.isChecked());
        }
        CompoundButton messages = push.findViewById(com.melnofen.android.pushnotificationsetting.R.id.push_setting_new_messages_switch);
        // A touch as a user makes it rather than a programmatic setChecked, so the change goes
        // through the screen's own handling.
        NotificationSettingsTest.touch(driver, messages);
        driver.settle(2000);
        assertFalse("course messages after the touch", messages.isChecked());
        // The row for u-102, CM_RCVD on the push channel, must now hold 0; longForQuery throws if
        // the core wrote no row.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(0, DatabaseUtils.longForQuery(db,
                    "SELECT enabled FROM notification_settings WHERE user_id = 'u-102' AND setting = 'CM_RCVD' AND channel = 'push'", null));
        }

        // Reopened from the same settings screen, so the states shown come from the store, not
        // from the first screen's views.
        Activity again = SettingsTest.openEntry(driver, settings, settings.getString(R.string.bbstudent_settings_push_notifications));
        driver.screenshot(again, "push-settings-again");
        assertFalse("course messages, opened again", again.<CompoundButton>findViewById(
                com.melnofen.android.pushnotificationsetting.R.id.push_setting_new_messages_switch).isChecked());
        // Grades stays on, which shows that only the touched category changed.
        assertTrue("grades, opened again", again.<CompoundButton>findViewById(
                com.melnofen.android.pushnotificationsetting.R.id.push_setting_grade_feedback_switch).isChecked());
    }
}
