package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melnofen.android.bblogin.activity.LoginActivity;
import com.melnofen.android.bbstudent.launch.LaunchActivityImpl;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app boots as a device starts it (the manifest's application, its launcher LaunchActivityImpl, the
 * permission it asks for), and the launcher opens the "login" component; there a user finds the sample
 * school by its name, and the login screen refuses it with its licence error (the licence server's
 * stand-in refuses every licence), showing no login form.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void theLauncherOpensTheLoginComponentWhichRefusesTheSampleSchoolsLicence() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/test"));
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        assertEquals(LaunchActivityImpl.class.getName(),
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()).getComponent().getClassName());
        Activity login = driver.openLogin();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        driver.screenshot(login, "login");

        assertEquals(1, driver.pickSchool(login, "Harbor"));
        String error = login.getString(com.melnofen.android.bblogin.R.string.bblogin_error_institution_license_invalid);
        assertTrue(AppDriver.textWithPopups(login), driver.waitFor(() -> AppDriver.textWithPopups(login).contains(error), 10000));
        driver.screenshot(login, "licence-error");
        assertTrue(!login.isFinishing());
        android.view.View form = ((LoginActivity) login).loginFragment.nativeLoginLayout;
        assertTrue(form == null || !form.isShown());
    }
}
