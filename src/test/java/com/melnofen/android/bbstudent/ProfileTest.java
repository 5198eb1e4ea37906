package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the profile: it shows the student's name, e-mail, student id, pronouns and city
 * as the sample data gives them (Jordan Lee, jordan.lee@harbor-state.example, S1001, they/them, Harbor City),
 * and its password row, which the institution lets users change.
 * Route: the program opens the "profile" component only from the more menu of the component screens' bottom
 * bar (ComponentActivity.onViewProfileClick with MenuProviderImpl's profile menu item); no screen that the
 * sample student reaches shows that bar, so the test opens that menu item's component URI through the AppKit
 * navigator from the stream, as onViewProfileClick does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /** Opens the profile component from the stream as the more menu's profile header does; returns its screen. */
    static Activity openProfile(AppDriver driver, Activity home) throws ClassNotFoundException {
        DrawerMenu profileMenu = AppKit.getInstance().getMenuProvider().getProfileNavigationUriMenu();
        AppKit.getInstance().getNavigator().open((FragmentActivity) home, profileMenu.getAppUri());
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("the profile component started nothing", opened);
        assertEquals("profile", opened.getStringExtra("component_name"));
        Activity profile = driver.start(opened);
        driver.settle(3000);
        return profile;
    }

    @Test
    public void theProfileShowsTheSampleStudent() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/profile"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        Activity profile = openProfile(driver, home);
        driver.screenshot(profile, "profile");

        String shown = AppDriver.textShown(profile);
        for (String expected : new String[] {"Jordan", "Lee", "jordan.lee@harbor-state.example", "S1001", "they/them",
                "Harbor City"}) {
            assertTrue(expected + " not in:\n" + shown, shown.contains(expected));
        }
        View password = profile.findViewById(com.melnofen.android.profile.R.id.profile_component_password);
        assertTrue("the password row is not shown", password.getVisibility() == View.VISIBLE && password.hasOnClickListeners());
    }
}
