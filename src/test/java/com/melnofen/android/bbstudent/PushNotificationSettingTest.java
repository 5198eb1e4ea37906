package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.pushnotificationsetting.PushNotificationSettingComponent;
import com.melnofen.android.pushnotificationsetting.R;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The push notification settings of the ui package ("push_notification_setting"): the sample student's
 * switches (new content and discussions, new grades and feedback, course messages) are on, her discussion
 * responses come from everyone and her due dates are reminded 2 days in advance (the core's notification
 * settings). She turns new content and discussions off; reopened, the screen shows it off, as the core keeps it.
 *
 * Route: none. Nothing in the app builds this component's URI (its siblings "push_setting" and
 * "push_additional_setting" are what the settings open, see PushSettingTest). So, as a last resort, the test
 * opens it from the stream through the AppKit navigator with the URI the settings build for "push_setting"
 * (SettingDataProviderImpl), in this component's name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushNotificationSettingTest {

    @Test
    public void aSwitchTurnedOffIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/push-notification-setting"));
        Activity home = driver.logInAsSampleStudent();
        Activity screen = open(driver, home, "settings");

        String shown = AppDriver.textShown(screen);
        BbKitSwitch content = screen.findViewById(R.id.push_notification_setting_new_content_and_discussion_switch);
        BbKitSwitch grades = screen.findViewById(R.id.push_notification_setting_new_grades_and_feedback_switch);
        BbKitSwitch messages = screen.findViewById(R.id.push_notification_setting_course_messages_switch);
        assertTrue(shown, content.isShown() && content.isEnabled() && content.isChecked());
        assertEquals(screen.getString(R.string.bbpush_notification_setting_new_content_and_discussion), content.getText().toString());
        assertTrue(shown, grades.isShown() && grades.isChecked());
        assertEquals(screen.getString(R.string.bbpush_notification_setting_new_grades_and_feedback), grades.getText().toString());
        assertTrue(shown, messages.isShown() && messages.isChecked());
        assertEquals(screen.getString(R.string.bbpush_notification_setting_new_course_messages), messages.getText().toString());
        String responses = AppDriver.textUnder(screen.findViewById(R.id.push_notification_setting_new_discussion_response));
        assertTrue(responses, responses.contains(screen.getString(R.string.bbpush_notification_setting_new_discussion_responses)));
        assertTrue(responses, responses.contains(screen.getString(R.string.bbpush_notification_setting_from_everyone)));
        String reminder = AppDriver.textUnder(screen.findViewById(R.id.push_notification_setting_additional_reminder));
        assertTrue(reminder, reminder.contains(screen.getString(R.string.bbpush_notification_setting_additional_due_date_reminders)));
        assertTrue(reminder, reminder.contains(screen.getResources().getQuantityString(
                R.plurals.bbpush_notification_setting_days_in_advance, 2, 2)));

        // a finger's touch, as a user taps the (enabled) switch
        NotificationSettingsTest.touch(driver, content);
        driver.settle(2000);
        assertFalse(content.isChecked());
        driver.screenshot(screen, "content-off");
        screen.finish();

        Activity again = open(driver, home, "reopened");
        assertFalse("new content and discussions is on again after reopening",
                again.<BbKitSwitch>findViewById(R.id.push_notification_setting_new_content_and_discussion_switch).isChecked());
        assertTrue(again.<BbKitSwitch>findViewById(R.id.push_notification_setting_new_grades_and_feedback_switch).isChecked());
    }

    /** Opens the component from {@code home} through the AppKit navigator, as the settings open "push_setting". */
    private static Activity open(AppDriver driver, Activity home, String shot) throws Exception {
        String uri = ComponentURI.obtain().append(ComponentURI.PathSegment.obtain(
                PushNotificationSettingComponent.COMPONENT_NAME).build(), Component.Mode.PUSHED).build();
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, uri);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("the navigator started nothing", opened);
        assertEquals(PushNotificationSettingComponent.COMPONENT_NAME, opened.getStringExtra("component_name"));
        Activity screen = driver.start(opened);
        driver.settle(3000);
        driver.screenshot(screen, shot);
        return screen;
    }
}
