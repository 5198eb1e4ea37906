package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;

import com.melnofen.android.bbsettings.R;
import com.melnofen.mobile.android.bbkit.view.BBKitSelectorTextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The email notifications ("email_notification"). Route: on a course's overview, the bottom bar's "more" sheet
 * opens the settings; on an Ultra institution (the test turns ULTRA_ENABLED_INSTANCE on in the core's store, see
 * SettingsTest.openSettings) their Notifications group lists the email notifications entry. The sample student
 * gets her emails right away: that choice is selected, and the list shows discussion activity, course
 * announcements (off), due dates and grades posted (on). She picks once a day, turns course announcements on
 * and goes back: the core keeps the daily delivery and the announcements on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class EmailNotificationTest {

    @Test
    public void aChangedEmailSettingIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/email-notification"));
        Activity settings = SettingsTest.openSettings(driver, true);
        Activity email = SettingsTest.openEntry(driver, settings, settings.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_email_notifications));
        driver.screenshot(email, "email-notifications");
        String shown = AppDriver.textShown(email);
        BBKitSelectorTextView rightAway = email.findViewById(R.id.email_right_away);
        BBKitSelectorTextView onceADay = email.findViewById(R.id.email_once_day);
        assertEquals(shown, View.VISIBLE, rightAway.imageView.getVisibility());
        assertEquals(View.GONE, onceADay.imageView.getVisibility());
        assertTrue(shown, shown.contains("Discussion activity"));
        assertTrue("due dates", switchOf(driver, email, "Due dates").isChecked());
        assertTrue("grades posted", switchOf(driver, email, "Grades posted").isChecked());
        CompoundButton announcements = switchOf(driver, email, "Course announcements");
        assertFalse("course announcements", announcements.isChecked());

        driver.tap(onceADay);
        assertEquals(View.VISIBLE, onceADay.imageView.getVisibility());
        announcements = switchOf(driver, email, "Course announcements");
        driver.tap(announcements);
        assertTrue("course announcements after the tap", announcements.isChecked());
        driver.screenshot(email, "once-a-day");
        email.onBackPressed();
        driver.waitFor(email::isFinishing, 10000);
        assertTrue("back did not save and close the email notifications", email.isFinishing());
        File store = new File(email.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor delivery = db.rawQuery("SELECT email_delivery FROM email_notification_settings WHERE user_id = ?", new String[] {"u-100"});
             Cursor choice = db.rawQuery("SELECT enabled FROM notification_settings WHERE user_id = ? AND setting = ? AND channel = ?",
                     new String[] {"u-100", "announcement", "email"})) {
            assertTrue(delivery.moveToFirst());
            assertEquals("once a day", 1, delivery.getInt(0));
            assertTrue(choice.moveToFirst());
            assertEquals("course announcements", 1, choice.getInt(0));
        }
    }

    /** The switch of the email row titled {@code title}. */
    private static CompoundButton switchOf(AppDriver driver, Activity screen, String title) {
        View row = AppDriver.rowShowing(driver, screen.findViewById(R.id.rcv_email_activities), title);
        assertNotNull("no row " + title + " in:\n" + AppDriver.textShown(screen), row);
        return row.findViewById(R.id.email_activities_switch);
    }
}
