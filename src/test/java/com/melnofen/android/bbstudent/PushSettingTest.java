package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;

import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.BBKitSelectorTextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The push notifications' discussion responses ("push_additional_setting"). Route: on a course's overview, the
 * bottom bar's "more" sheet opens the settings; on an Ultra institution (the test turns ULTRA_ENABLED_INSTANCE
 * on in the core's store, see SettingsTest.openSettings) their Notifications group lists the push
 * notifications ("push_setting"), whose discussion responses row opens this screen. The sample student gets
 * discussion responses from everyone: the switch is on and "from everyone" ticked. She picks "from instructor
 * only": the tick moves and the core keeps her choice (push_discussion_response_recipients I).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class PushSettingTest {

    @Test
    public void aChosenDiscussionResponseSenderIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/push-setting"));
        Activity settings = SettingsTest.openSettings(driver, true);
        Activity push = SettingsTest.openEntry(driver, settings, settings.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_push_notifications));
        driver.tap(push.findViewById(R.id.push_setting_new_discussion_container_ryl));
        driver.waitFor(() -> Shadows.shadowOf(push).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(push);
        assertNotNull("the discussion responses row opened nothing", opened);
        Activity responses = driver.start(opened);
        driver.settle(2000);
        driver.screenshot(responses, "discussion-responses");

        String shown = AppDriver.textShown(responses);
        CompoundButton enabled = responses.findViewById(R.id.push_setting_new_discussion_response_switch);
        BBKitSelectorTextView everyone = responses.findViewById(R.id.push_setting_discussion_everyone);
        BBKitSelectorTextView instructors = responses.findViewById(R.id.push_setting_discussion_instructor_only);
        assertTrue(shown, enabled.isShown() && enabled.isChecked());
        assertEquals(shown, View.VISIBLE, everyone.imageView.getVisibility());
        assertEquals(View.GONE, instructors.imageView.getVisibility());
        assertTrue(shown, shown.contains(responses.getString(R.string.bbpush_notification_setting_from_instructor_only)));

        driver.tap(instructors);
        driver.settle(2000);
        driver.screenshot(responses, "instructor-only");
        assertEquals(View.VISIBLE, instructors.imageView.getVisibility());
        assertEquals(View.GONE, everyone.imageView.getVisibility());
        File store = new File(responses.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT value FROM notification_general_settings WHERE user_id = ? AND name = ?",
                     new String[] {"u-100", "push_discussion_response_recipients"})) {
            assertTrue(c.moveToFirst());
            assertEquals("I", c.getString(0));
        }
    }
}
