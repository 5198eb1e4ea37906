package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbsettings.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stream notifications ("stream_notification_setting") and a category's items
 * ("stream_notification_sub_setting"). Route: on a course's overview, the bottom bar's "more" sheet opens the
 * settings; on an Ultra institution (the test turns ULTRA_ENABLED_INSTANCE on in the core's store, see
 * SettingsTest.openSettings) their Notifications group lists the stream notifications entry. The screen lists
 * the institution's stream categories (institution announcements, new content, discussion activity, new
 * calendar event, ...); the discussion activity row opens its three items, of which the sample student has
 * "activity on responses I have replied to" off. She turns it on and goes back twice: the core keeps it on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class StreamNotificationSettingTest {

    @Test
    public void aChangedStreamItemIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/stream-notification-setting"));
        Activity settings = SettingsTest.openSettings(driver, true);
        Activity stream = SettingsTest.openEntry(driver, settings, settings.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_stream_notifications));
        driver.screenshot(stream, "stream-notifications");
        String shown = AppDriver.textShown(stream);
        for (int title : new int[] {R.string.bbsettings_stream_notifications_institution_announcements, R.string.bbsettings_stream_notifications_new_content,
                R.string.bbsettings_stream_notifications_discussion_activity, R.string.bbsettings_stream_notifications_new_calendar_event}) {
            assertTrue(shown, shown.contains(stream.getString(title)));
        }

        RecyclerView list = stream.findViewById(R.id.stream_recyclerview);
        View activity = AppDriver.rowShowing(driver, list, stream.getString(R.string.bbsettings_stream_notifications_discussion_activity));
        assertNotNull(shown, activity);
        driver.tap(activity);
        driver.waitFor(() -> Shadows.shadowOf(stream).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(stream);
        assertNotNull("the discussion activity row opened nothing", opened);
        ActivityController<? extends Activity> subController = Robolectric.buildActivity(
                Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup();
        Activity sub = subController.get();
        driver.settle(2000);
        driver.screenshot(sub, "discussion-activity");
        String replied = sub.getString(R.string.bbsettings_stream_notifications_activity_on_responses_I_have_replied_to);
        assertTrue("responses from instructors", switchIn(driver, sub, sub.getString(R.string.bbsettings_stream_notifications_responses_from_instructors)).isChecked());
        CompoundButton toggle = switchIn(driver, sub, replied);
        assertFalse(replied, toggle.isChecked());

        driver.tap(toggle);
        assertTrue(replied + " after the tap", toggle.isChecked());
        sub.onBackPressed();
        driver.settle(500);
        assertTrue("back did not close the items", sub.isFinishing());
        subController.pause().stop().destroy();
        driver.settle(500);
        stream.onBackPressed();
        driver.waitFor(stream::isFinishing, 10000);
        assertTrue("back did not save and close the stream notifications", stream.isFinishing());
        assertEquals(1, enabledInCore(stream, "REPLIED_RESPONSES"));
    }

    /** The switch of the item row showing {@code title}. */
    private static CompoundButton switchIn(AppDriver driver, Activity screen, String title) {
        View row = AppDriver.rowShowing(driver, screen.findViewById(R.id.stream_recyclerview), title);
        assertNotNull("no row " + title + " in:\n" + AppDriver.textShown(screen), row);
        return row.findViewById(R.id.stream_notification_switch);
    }

    private static int enabledInCore(Activity activity, String category) {
        File store = new File(activity.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT enabled FROM notification_settings WHERE user_id = ? AND setting = ? AND channel = ?",
                     new String[] {"u-100", category, "stream"})) {
            assertTrue(category, c.moveToFirst());
            return c.getInt(0);
        }
    }
}
