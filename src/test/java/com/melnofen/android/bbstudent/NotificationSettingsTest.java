package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.model.notification.bean.NotificationSettingsBean;
import com.melnofen.mobile.shared.service.BBNotificationSettingsService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The push notification settings ("push_setting"). Route: on a course's overview, the bottom bar's "more" sheet
 * opens the settings; on an Ultra institution (the test turns ULTRA_ENABLED_INSTANCE on in the core's store,
 * see SettingsTest.openSettings) their Notifications group lists the push notifications entry, which opens
 * them. The screen shows the sample student's push settings: new content and
 * grades and course messages on, due-date reminders two days ahead, discussion responses from everyone.
 * The student turns the grades switch off; the core keeps it (its settings now say GRA_UPDATED is off)
 * and the screen, opened again, shows the switch off.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class NotificationSettingsTest {

    @Test
    public void aChangedPushSettingIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/notification-settings"));
        Activity settings = SettingsTest.openSettings(driver, true);
        Activity push = SettingsTest.openEntry(driver, settings, settings.getString(R.string.bbstudent_settings_push_notifications));
        driver.screenshot(push, "push-settings");

        String shown = AppDriver.textShown(push);
        assertTrue(shown, shown.contains(push.getString(com.melnofen.android.pushnotificationsetting.R.string.bbpush_notification_setting_title)));
        assertTrue(shown, shown.contains(push.getString(com.melnofen.android.pushnotificationsetting.R.string.bbpush_notification_setting_from_everyone)));
        assertTrue(shown, shown.contains(push.getResources().getQuantityString(
                com.melnofen.android.pushnotificationsetting.R.plurals.bbpush_notification_setting_days_in_advance, 2, 2)));
        assertTrue("new content", switchOf(push, com.melnofen.android.pushnotificationsetting.R.id.push_setting_discussion_switch).isChecked());
        assertTrue("course messages", switchOf(push, com.melnofen.android.pushnotificationsetting.R.id.push_setting_new_messages_switch).isChecked());
        CompoundButton grades = switchOf(push, com.melnofen.android.pushnotificationsetting.R.id.push_setting_grade_feedback_switch);
        assertTrue("grades", grades.isChecked());

        touch(driver, grades);
        driver.settle(2000);
        assertFalse("grades after the touch", grades.isChecked());
        assertEquals(Boolean.FALSE, enabledInCore("GRA_UPDATED"));
        assertEquals(Boolean.TRUE, enabledInCore("AVAIL"));

        Activity again = SettingsTest.openEntry(driver, settings, settings.getString(R.string.bbstudent_settings_push_notifications));
        driver.screenshot(again, "push-settings-again");
        assertFalse("grades, opened again", switchOf(again, com.melnofen.android.pushnotificationsetting.R.id.push_setting_grade_feedback_switch).isChecked());
    }

    private static CompoundButton switchOf(Activity activity, int id) {
        CompoundButton view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        return view;
    }

    /** A finger's touch on the view's middle: down, then up. */
    static void touch(AppDriver driver, View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        driver.settle(100);
    }

    /** Whether the core's push setting of the category is on (null when it has none). */
    private static Boolean enabledInCore(String category) {
        BBNotificationSettingsService service = ServiceManager.getInstance().get(BBNotificationSettingsService.class);
        for (NotificationSettingsBean bean : service.getNotificationSettings().getSettingsBeans()) {
            if (category.equals(bean.getCategory())) {
                return bean.isEnabled();
            }
        }
        return null;
    }
}
