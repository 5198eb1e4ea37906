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
 * boots the app as a device does (the launcher LaunchActivityImpl, then the "login" component it opens),
 * types the school's name given as -Dstart.school (the sample school's by default) into the school search,
 * picks the first school found, and ends on the login screen's licence check, which the licence server's
 * stand-in always refuses; saves a screenshot of each screen under target/screens/start/ and prints the
 * text each shows; on a phone-sized screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class Start {

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/start"));
        Activity login = driver.openLogin();
        assertNotNull("the launcher did not open the login component", login);
        System.out.println("START: the launcher opened " + login.getClass().getSimpleName() + ", which shows:\n" + AppDriver.textWithPopups(login));
        driver.screenshot(login, "login");
        String school = System.getProperty("start.school", "Harbor");
        int found = driver.pickSchool(login, school);
        System.out.println("START: \"" + school + "\" found " + found + " school(s); the login screen shows:\n" + AppDriver.textWithPopups(login));
        driver.screenshot(login, "school");
        String error = login.getString(com.melnofen.android.bblogin.R.string.bblogin_error_institution_license_invalid);
        driver.waitFor(() -> AppDriver.textWithPopups(login).contains(error), 10000);
        System.out.println("START: the login screen's licence check, which shows:\n" + AppDriver.textWithPopups(login));
        driver.screenshot(login, "licence-error");
    }
}
