package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbstudent.navigation.MenuProviderImpl;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The settings screen, opened as a student does: on a course's overview (a component screen), the bottom
 * bar's "more" item opens the more-options sheet, whose settings entry opens the "settings" component.
 * The screen shows its title and its two groups, General and Notifications (the sample school is no
 * Ultra instance and has no offline feature: both groups stay empty). The about screen, which the same
 * menu provider links (COMPONENT_ABOUT), shows the app's version and its entries: accessibility, app
 * feedback, privacy policy, release notes, terms of use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Test
    public void theSettingsComponentShowsItsGroups() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/settings"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity settings = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_settings));
        assertNotNull("the more sheet's settings entry started nothing", settings);
        driver.settle(3000);
        driver.screenshot(settings, "settings");

        String shown = AppDriver.textShown(settings);
        assertTrue(shown, shown.contains(settings.getString(com.melnofen.android.bbsettings.R.string.bbsettings_title)));
        assertTrue(shown, onScreen(settings, settings.getString(R.string.bbstudent_settings_general)));
        assertTrue(shown, onScreen(settings, settings.getString(R.string.bbstudent_settings_notification)));

        String aboutUri = ComponentURI.obtain().append(MenuProviderImpl.COMPONENT_ABOUT).build();
        AppKit.getInstance().getNavigator().open((FragmentActivity) settings, aboutUri);
        Intent aboutIntent = AppDriver.nextStarted(settings);
        assertNotNull("the navigator started nothing for " + aboutUri, aboutIntent);
        Activity about = driver.start(aboutIntent);
        driver.settle(3000);
        driver.screenshot(about, "about");
        String aboutShown = AppDriver.textShown(about);
        String version = DeviceUtil.getVersionName(about);
        assertTrue(version, version != null && !version.isEmpty());
        assertTrue(aboutShown, onScreen(about, about.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_app_name_version, version)));
        assertTrue(aboutShown, aboutShown.contains(about.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_accessibility)));
        assertTrue(aboutShown, aboutShown.contains(about.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_mobile_app_feedback)));
        assertTrue(aboutShown, aboutShown.contains(about.getString(R.string.bbstudent_settings_privacy_policy)));
        assertTrue(aboutShown, aboutShown.contains(about.getString(com.melnofen.mobile.android.bbkit.R.string.bbkit_settings_release_notes)));
        assertTrue(aboutShown, aboutShown.contains(about.getString(R.string.bbstudent_settings_terms_of_use)));
    }

    /** Whether a shown text view of the activity's window, with a place on the screen, holds exactly {@code text}. */
    private static boolean onScreen(Activity activity, String text) {
        for (TextView view : AppDriver.viewsOf(activity.getWindow().getDecorView(), TextView.class)) {
            if (text.contentEquals(view.getText()) && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return true;
            }
        }
        return false;
    }
}
