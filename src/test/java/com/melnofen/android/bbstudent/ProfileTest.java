package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the profile: it shows the student's name, e-mail, student id, pronouns and city
 * as the sample data gives them (Jordan Lee, jordan.lee@harbor-state.example, S1001, they/them, Harbor City),
 * and its password row, which the institution lets users change.
 * Route: on a course's overview (a component screen, opened from the stream's course header), the bottom
 * bar's "more" item opens the more-options sheet, whose profile entry at its top (BbKitBottomMoreOptionsMenu's
 * view-profile button, MenuProviderImpl.getProfileNavigationUriMenu) opens the "profile" component.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /**
     * On a component screen with the bottom bar (a course's overview), opens the more sheet and taps its profile
     * entry; returns the profile screen.
     */
    static Activity openProfile(AppDriver driver, Activity screen) throws ClassNotFoundException {
        Activity profile = driver.openFromMoreMenu(screen,
                screen.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_bottom_sheet_view_profile));
        assertNotNull("the more sheet's profile entry started nothing", profile);
        assertEquals("profile", profile.getIntent().getStringExtra("component_name"));
        driver.settle(3000);
        return profile;
    }

    @Test
    public void theProfileShowsTheSampleStudent() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/profile"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity profile = openProfile(driver, overview);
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
