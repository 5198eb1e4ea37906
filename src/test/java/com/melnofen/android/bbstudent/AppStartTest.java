package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
        Activity login = driver.openLogin();
        assertNotNull(login);
        driver.screenshot(login, "login");

        assertEquals(1, driver.logIn(login, "Harbor", "jordan.lee", "Campus#2026"));
        assertTrue(driver.waitFor(login::isFinishing, 20000));
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(login).getResultCode());

        Activity home = driver.afterLogin(login);
        assertTrue(home instanceof NavigationActivityStudent);
        // the navigation opens on its default layer, the stream, with the sample student's course items
        driver.screenshot(home, "stream");
        String shown = AppDriver.textShown(home);
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
    }
}
