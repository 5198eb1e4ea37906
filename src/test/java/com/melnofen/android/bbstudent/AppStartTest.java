package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.melnofen.android.bbstudentshared.login.activity.LoginActivityStudent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The app boots as a device starts it: the manifest's application, its launcher, then the login screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    /** Follows what the launcher starts, allowing the permissions it asks for, up to the login screen. */
    static Activity startToTheLoginScreen(AppDriver driver) throws Exception {
        Activity launcher = driver.launch();
        for (int step = 0; step < 5; step++) {
            Intent next = AppDriver.nextStarted(launcher);
            if (next != null && next.getComponent() == null && driver.allowPermissions(launcher)) {
                next = AppDriver.nextStarted(launcher);
            }
            if (next == null) {
                return null;
            }
            Activity started = driver.start(next);
            if (started instanceof LoginActivityStudent) {
                return started;
            }
            launcher = started;
        }
        return null;
    }

    @Test
    public void theLauncherOpensTheLoginScreenWhoseSchoolSearchFindsTheSampleSchool() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/test"));
        Activity login = startToTheLoginScreen(driver);
        assertNotNull(login);
        driver.playVideos(login);
        driver.screenshot(login, "login");

        EditText school = login.findViewById(com.melnofen.android.bblearnshared.R.id.auto_complete_edit_text);
        assertTrue(school.isShown());
        driver.type(school, "Harbor");
        driver.settle(1500);
        ListView schools = login.findViewById(com.melnofen.android.BbKit.R.id.auto_complete_list_view);
        assertEquals(1, schools.getAdapter().getCount());
        driver.screenshot(login, "school-search");
    }
}
