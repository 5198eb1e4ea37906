package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.profile.R;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBProfileService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the profile (opened as ProfileTest opens it: a course's overview, the bottom bar's more sheet, its profile
 * entry) the sample student taps the additional name row, which shows the additional name of the sample data
 * (Jo; the institution lets students change it and choose how their name shows). The additional name screen
 * shows it in its field with the display choices (first name, additional name, both); the student types a new
 * one, Jojo, chooses to show her additional name, and saves: the screen closes, the core keeps the new name and
 * the choice (the app sends the choice's number and reads back its name, PreferredDisplayName OTHER_NAME), the
 * profile shows both, and the additional name screen, reopened, shows the additional name chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdditionalNameTest {

    @Test
    public void theStudentChangesTheAdditionalName() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/additional-name"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity profile = ProfileTest.openProfile(driver, overview);
        View row = profile.findViewById(R.id.profile_component_additional_name);
        driver.screenshot(profile, "profile");
        assertTrue("the additional name row is not shown", row.isShown() && row.getGlobalVisibleRect(new Rect()));
        assertTrue(AppDriver.textUnder(row), AppDriver.textUnder(row).contains("Jo"));
        driver.tap(row);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(profile).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(profile);
        assertNotNull("the additional name row started nothing", opened);
        assertEquals("additional_name", opened.getStringExtra("component_name"));
        Activity screen = driver.start(opened);
        driver.settle(3000);
        driver.screenshot(screen, "additional-name");

        String shown = AppDriver.textShown(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.bbprofile_component_add_additional_name)));
        assertTrue(shown, shown.contains(screen.getString(R.string.bbprofile_component_display_first_name)));
        assertTrue(shown, shown.contains(screen.getString(R.string.bbprofile_component_display_additional_name)));
        assertTrue(shown, shown.contains(screen.getString(R.string.bbprofile_component_first_and_additional_name)));
        View section = screen.findViewById(R.id.profile_component_item_tv_additional_name);
        EditText field = section.findViewById(R.id.profile_component_edit_text_item);
        assertEquals("Jo", field.getText().toString());
        View save = screen.findViewById(R.id.profile_component_save_button);

        driver.type(field, "Jojo");
        assertTrue("save stays disabled for a new additional name", save.isEnabled());
        String additional = screen.getString(R.string.bbprofile_component_display_additional_name);
        assertFalse("the additional name is chosen before the student picks it", choice(driver, screen, additional).isSelected());
        driver.tap(choice(driver, screen, additional));
        assertTrue("the picked choice is not marked", choice(driver, screen, additional).isSelected());
        driver.screenshot(screen, "typed");
        driver.tap(save);
        driver.waitFor(screen::isFinishing, 15000);
        assertTrue("the additional name screen did not close after saving", screen.isFinishing());

        BBProfileService profiles = ServiceManager.getInstance().get(BBProfileService.class);
        assertEquals("Jojo", profiles.refreshMyProfile(true).getProfileDetailsBean().getOtherName());
        Activity again = ProfileTest.openProfile(driver, overview);
        driver.screenshot(again, "profile-after");
        String row2 = AppDriver.textUnder(again.findViewById(R.id.profile_component_additional_name));
        assertTrue(AppDriver.textShown(again), row2.contains("Jojo"));
        assertTrue(row2, row2.contains(additional));

        driver.tap(again.findViewById(R.id.profile_component_additional_name));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(again).peekNextStartedActivity() != null, 5000);
        Activity reopened = driver.start(AppDriver.nextStarted(again));
        driver.settle(3000);
        driver.screenshot(reopened, "additional-name-reopened");
        assertTrue("the kept choice is not shown as chosen", choice(driver, reopened, additional).isSelected());
        assertFalse(choice(driver, reopened, screen.getString(R.string.bbprofile_component_display_first_name)).isSelected());
    }

    /** The row of the display choice showing {@code label} (the part a tap picks). */
    private static View choice(AppDriver driver, Activity screen, String label) {
        View row = AppDriver.rowShowing(driver, screen.findViewById(R.id.profile_component_rv_additional_name_list), label);
        assertNotNull(label + " is not offered", row);
        return row.findViewById(R.id.profile_component_additional_item_rl_root);
    }
}
