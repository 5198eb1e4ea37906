package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;
import com.melnofen.android.bbstudentshared.navigation.activity.NavigationActivityStudent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app boots as a device starts it (the manifest's application, its launcher, the permission it asks
 * for) to the login screen; there a user finds the sample school, types the sample user's password, and
 * the launcher goes on to the navigation activity, which opens on the stream.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void theLauncherOpensTheLoginScreenAndTheSamplePasswordReachesTheStream() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/test"));
        // the launcher restarts itself once the certificate is copied, then starts the login for a result
        Activity launcher = driver.launch();
        Activity login = null;
        Intent loginIntent = null;
        for (int step = 0; step < 5 && login == null; step++) {
            Intent next = AppDriver.nextStarted(launcher);
            if (next != null && next.getComponent() == null && driver.allowPermissions(launcher)) {
                next = AppDriver.nextStarted(launcher);
            }
            assertNotNull(next);
            Activity started = driver.start(next);
            if (started instanceof LoginActivityStudent) {
                login = started;
                loginIntent = next;
            } else {
                launcher = started;
            }
        }
        assertNotNull(login);
        driver.playVideos(login);
        driver.screenshot(login, "login");

        driver.type(login.findViewById(com.melnofen.android.bblearnshared.R.id.auto_complete_edit_text), "Harbor");
        driver.settle(1500);
        ListView schools = login.findViewById(com.melnofen.android.BbKit.R.id.auto_complete_list_view);
        assertEquals(1, schools.getAdapter().getCount());
        driver.screenshot(login, "school-search");
        schools.performItemClick(schools.getChildAt(0), 0, 0);
        driver.settle(2000);

        driver.type(login.findViewById(com.melnofen.android.bblearnshared.R.id.username), "jordan.lee");
        driver.type(login.findViewById(com.melnofen.android.bbfileview.R.id.password), "Campus#2026");
        driver.screenshot(login, "credentials");
        driver.tap(login.findViewById(com.melnofen.android.bblearnshared.R.id.login_button));
        Activity loginScreen = login;
        assertTrue(driver.waitFor(loginScreen::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());

        driver.deliverResult(launcher, loginIntent, login);
        Intent navigation = AppDriver.nextStarted(launcher);
        assertNotNull(navigation);
        assertEquals(NavigationActivityStudent.class.getName(), navigation.getComponent().getClassName());
        // the navigation opens on its default layer, the stream, with the sample student's course items
        Activity home = driver.start(navigation);
        driver.settle(3000);
        driver.screenshot(home, "stream");
        StringBuilder shown = new StringBuilder();
        for (TextView text : AppDriver.viewsOf(home.getWindow().getDecorView(), TextView.class)) {
            shown.append(text.getText()).append('\n');
        }
        assertTrue(shown.toString(), shown.toString().contains("Introduction to Marine Biology"));
    }
}
