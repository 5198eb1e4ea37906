package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;
import com.melnofen.android.bbstudent.service.StudentGcmIntentService;
import com.melnofen.android.feature.notification.service.FcmListenerService;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A push notification about new content: the instructor's field guide in Introduction to Marine Biology. The
 * sample student is logged in; the push reaches the app's messaging service (FcmListenerService, as the system
 * delivers a message of the push service, with the payload the app reads: the course, the item, the user and
 * the school), whose worker posts the notification; the notification's intent carries the component the
 * notification is about, content_load_detail for the item. The same push as the system's push broadcast reaches
 * the manifest's older channel too, whose service drops it, a kind it does not show (no second notification).
 * Tapping the notification starts the manifest's launcher (LaunchActivityImpl) from the notification; the user being
 * in, it opens the landing page and over it the notification's component: the content loads, its dialog's OK opens
 * the link in the file view, loading the link's address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentLoadDetailTest {

    /** The shown view of the loading dialog's window whose text is {@code ok}, or null. */
    static View okButton(Activity activity, String ok) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View button = ((DialogFragment) fragment).getDialog().getWindow().getDecorView()
                        .findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary);
                if (button != null && button.isShown() && AppDriver.textUnder(button).contains(ok)) {
                    return button;
                }
            }
        }
        return null;
    }

    /** The text of the loading dialog's window. */
    static String dialogText(Activity activity) {
        String shown = "";
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                shown += AppDriver.textUnder(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
        }
        return shown;
    }

    @Test
    public void aNewContentPushOpensTheItem() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/content-load-detail"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        Application app = RuntimeEnvironment.getApplication();

        String payload = "{\"t\":\"CO\",\"event_type\":\"CO_AVAIL\",\"c\":\"_c101_1\",\"id\":\"_o3_1\",\"ct\":\"COURSE\","
                + "\"n\":\"Introduction to Marine Biology\",\"m\":\"New content: Field guide to coastal species\","
                + "\"pk\":\"u-100\",\"s\":\"inst-1\"}";
        RemoteMessage message = new RemoteMessage.Builder("hsu-client@fcm.example").addData("message", payload).build();
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        service.onMessageReceived(message);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        driver.waitFor(() -> !shadowOf(manager).getAllNotifications().isEmpty(), 15000);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Introduction to Marine Biology", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("New content: Field guide to coastal species", String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent tapped = shadowOf(notification.contentIntent).getSavedIntent();
        String uri = tapped.getStringExtra("default_component_segment");
        assertNotNull("the notification names no component", uri);
        assertTrue(uri, uri.contains("content_load_detail"));

        // the system hands a push to the app as the push broadcast too, which the manifest's older channel takes
        // (StudentGcmBroadcastReceiver, its service StudentGcmIntentService): the service reads the message's type and
        // drops it, new content being none of the kinds that channel shows (tests due, grades, courses available)
        while (shadowOf(app).getNextStartedService() != null) {
            // what the app started before
        }
        Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName()).putExtra("message", payload);
        app.sendBroadcast(push);
        driver.settle(500);
        Intent gcm = shadowOf(app).getNextStartedService();
        assertNotNull("the push broadcast started no service", gcm);
        assertEquals(StudentGcmIntentService.class.getName(), gcm.getComponent().getClassName());
        StudentGcmIntentService gcmService = Robolectric.buildService(StudentGcmIntentService.class, gcm).create().startCommand(0, 1).get();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // its work done, the service stops itself (else the system keeps it started and redelivers the push)
        assertTrue("the push service stayed started", shadowOf(gcmService).isStoppedBySelf());

        // the user taps the notification: the system sends its intent, which starts the launcher; the user being in,
        // it opens the landing page, then the notification's component
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the app started before
        }
        notification.contentIntent.send();
        Intent tap = shadowOf(app).getNextStartedActivity();
        assertNotNull("tapping the notification started nothing", tap);
        assertEquals(LaunchActivityImpl.class.getName(), tap.getComponent().getClassName());
        Activity launcher = driver.start(tap);
        Intent[] opened = new Intent[1];
        driver.waitFor(() -> {
            // what it starts: the landing page (the stream), the notification's component
            for (Intent next; (next = AppDriver.nextStarted(launcher)) != null; ) {
                opened[0] = "content_load_detail".equals(next.getStringExtra("component_name")) ? next : opened[0];
            }
            return opened[0] != null;
        }, 20000);
        assertNotNull("the launcher did not open " + uri, opened[0]);
        Activity loading = driver.start(opened[0]);
        // its loading dialog tells the content is loaded; its OK button opens the item
        String ok = loading.getString(com.melnofen.android.contentloaddetail.R.string.bbcontent_load_detail_item_dialog_content_button_ok);
        driver.waitFor(() -> okButton(loading, ok) != null, 15000);
        View button = okButton(loading, ok);
        assertNotNull("no OK on the loading dialog", button);
        driver.tap(button);
        driver.waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(loading);
        assertNotNull("the loaded content opened nothing: " + dialogText(loading), next);
        Activity item = driver.start(next);
        driver.drawFrames(item, 2000);
        driver.screenshot(item, "item");
        assertTrue(AppDriver.textShown(item), AppDriver.textShown(item).contains("Field guide to coastal species"));
        String loaded = CourseContentComponentTest.loaded(item);
        assertTrue(loaded, loaded.contains("https://species.example/coastal"));
    }
}
