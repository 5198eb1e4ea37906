package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.melnofen.android.profile.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * AdditionalNameTest's screen for a student whom the institution does not let choose how the name shows (sample
 * data: Sam Ortiz, additional name Sammy, AllowDisplayName off; a test class of its own, the core stand-in keeping
 * one signed-in user a JVM): from the stream, the more sheet's profile entry, then the additional name row; the
 * screen shows the name in its field without the display choices, also once a new name is typed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdditionalNameNoChoiceTest {

    @Test
    public void aStudentWhoMayNotChooseGetsNoDisplayChoices() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/additional-name-no-choice"));
        Activity home = driver.logInAs("Harbor", "sam.ortiz", "Tide-Pool-7");
        assertNotNull(home);
        driver.settle(3000);
        Activity profile = ProfileTest.openProfile(driver, home);
        driver.tap(profile.findViewById(R.id.profile_component_additional_name));
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(profile).peekNextStartedActivity() != null, 5000);
        Activity screen = driver.start(AppDriver.nextStarted(profile));
        driver.settle(3000);
        EditText field = screen.findViewById(R.id.profile_component_item_tv_additional_name).findViewById(R.id.profile_component_edit_text_item);
        assertEquals("Sammy", field.getText().toString());
        driver.type(field, "Sam O");
        driver.screenshot(screen, "typed");
        String shown = AppDriver.textUnder(screen.getWindow().getDecorView());
        assertFalse(shown, shown.contains(screen.getString(R.string.bbprofile_component_display_additional_name)));
        assertFalse(shown, screen.findViewById(R.id.profile_component_rv_additional_name_list).isShown());
    }
}
