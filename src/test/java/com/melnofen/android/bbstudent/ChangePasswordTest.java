package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.melnofen.android.profile.R;
import com.melnofen.android.profile.password.edit.view.BbProfilePasswordValidationView;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the profile (opened as ProfileTest opens it: a course's overview, the bottom
 * bar's more sheet, its profile entry) the sample student taps the password row: the change
 * password screen shows the institution's rules (8 to 32 characters, a number, an uppercase and a lowercase
 * letter, a special character). A new password without an uppercase letter or a special character leaves
 * those rules unmet and save disabled; a good one with a wrong current password is refused with the screen's
 * "old password incorrect" message; with the right current password the core changes it: it then signs the
 * student in with the new password and refuses the old one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePasswordTest {

    private static EditText field(Activity screen, int section) {
        return screen.findViewById(section).findViewById(R.id.profile_component_edit_text_item);
    }

    private static boolean met(Activity screen, int rule) {
        BbProfilePasswordValidationView row = screen.findViewById(rule);
        return row.getBinding().profileComponentIvPasswordValidation.getDrawable() == row.getValidDrawable();
    }

    private static void fill(AppDriver driver, Activity screen, String old, String next) {
        driver.type(field(screen, R.id.profile_component_tv_item_old_password_edit), old);
        driver.type(field(screen, R.id.profile_component_tv_item_new_password_edit), next);
        driver.type(field(screen, R.id.profile_component_tv_item_confirm_password_edit), next);
    }

    @Test
    public void thePasswordRulesHoldAndTheCoreChangesAGoodPassword() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/change-password"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity profile = ProfileTest.openProfile(driver, overview);
        driver.tap(profile.findViewById(R.id.profile_component_password));
        Intent opened = AppDriver.nextStarted(profile);
        assertNotNull("the password row started nothing", opened);
        assertEquals("change_password", opened.getStringExtra("component_name"));
        Activity screen = driver.start(opened);
        driver.settle(2000);
        View save = screen.findViewById(R.id.profile_component_save_button);

        // breaks two rules: no uppercase letter, no special character
        fill(driver, screen, "Campus#2026", "harbor2027");
        driver.screenshot(screen, "rules-broken");
        String shown = AppDriver.textShown(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.bbprofile_component_letter_password, 8, 32)));
        assertTrue(met(screen, R.id.profile_component_tv_pasword_condition_length));
        assertTrue(met(screen, R.id.profile_component_tv_pasword_condition_number));
        assertFalse(met(screen, R.id.profile_component_tv_pasword_condition_uppercase));
        assertFalse(met(screen, R.id.profile_component_tv_pasword_condition_special_char));
        assertFalse("save is enabled for a password that breaks the rules", save.isEnabled());

        // a good new password, but the current one is wrong
        fill(driver, screen, "Campus#2025", "Harbor#2027");
        assertTrue("save stays disabled for a good password", save.isEnabled());
        driver.tap(save);
        driver.settle(3000);
        driver.screenshot(screen, "old-password-wrong");
        shown = AppDriver.textShown(screen);
        assertTrue(shown, shown.contains(screen.getString(R.string.bbprofile_component_old_password_incorrect)));
        assertFalse(screen.isFinishing());

        // the right current password: the core changes it and the screen closes
        fill(driver, screen, "Campus#2026", "Harbor#2027");
        driver.tap(save);
        driver.waitFor(screen::isFinishing, 15000);
        driver.screenshot(screen, "changed");
        assertTrue("the change password screen did not close", screen.isFinishing());

        BBSharedCredentialService credentials = ServiceManager.getInstance().get(BBSharedCredentialService.class);
        assertEquals(101, credentials.login("jordan.lee", "Campus#2026", false).GetErrorCode());
        assertEquals(0, credentials.login("jordan.lee", "Harbor#2027", false).GetErrorCode());
    }
}
