package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (not a test of the suite: surefire runs it only when named with -Dtest):
 * boots the app as a device does, types the user name and password given as -Dstart.user and
 * -Dstart.password (the sample student's by default) into the login screen, and saves a screenshot of
 * each screen it reaches under target/screens/start/: the stream after a login, or the login screen
 * with its error; on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/start"));
        Activity login = driver.openLogin();
        assertNotNull("the launcher did not open the login screen", login);
        driver.screenshot(login, "login");
        driver.logIn(login, System.getProperty("start.school", "Harbor"),
                System.getProperty("start.user", "jordan.lee"), System.getProperty("start.password", "Campus#2026"));
        if (driver.waitFor(login::isFinishing, 20000)) {
            Activity home = driver.afterLogin(login);
            assertNotNull("nothing started after the login", home);
            System.out.println("START: logged in, " + home.getClass().getSimpleName() + " shows:\n" + AppDriver.textShown(home));
            driver.screenshot(home, "stream");
        } else {
            System.out.println("START: the login screen stays, and shows:\n" + AppDriver.textShown(login));
            driver.screenshot(login, "login-error");
        }
    }
}
