package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The settings screen, opened as a student does: on a course's overview (a component screen), the bottom
 * bar's "more" item opens the more-options sheet, whose settings entry opens the "settings" component.
 * The screen shows its title and its two groups, General and Notifications (the sample school is no
 * Ultra instance: Notifications stays empty; General holds the offline content entry, which
 * OfflineSettingTest opens). The same bottom bar's "more" sheet, on the settings screen, opens the about
 * screen (MenuProviderImpl.COMPONENT_ABOUT), which shows the app's version and its entries: accessibility,
 * app feedback, privacy policy, release notes, terms of use.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // the about screen's entries and its version line on one screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    @Test
    public void theSettingsComponentShowsItsGroups() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/settings"));
        Activity settings = openSettings(driver, false);
        driver.screenshot(settings, "settings");

        String shown = AppDriver.textShown(settings);
        assertTrue(shown, shown.contains(settings.getString(com.melnofen.android.bbsettings.R.string.bbsettings_title)));
        assertTrue(shown, onScreen(settings, settings.getString(R.string.bbstudent_settings_general)));
        assertTrue(shown, onScreen(settings, settings.getString(R.string.bbstudent_settings_notification)));

        Activity about = driver.openFromMoreMenu(settings, settings.getString(R.string.bbstudent_settings_about));
        assertNotNull("the more sheet's about entry started nothing", about);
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

    /**
     * Logs in, opens a course's overview and from its bottom bar's "more" sheet the settings screen. With
     * {@code ultra}, the institution first becomes an Ultra instance: the test turns the feature
     * ULTRA_ENABLED_INSTANCE on in the core's store (the sample school has it off, and turning it on in the
     * sample data would change the course list's, the overview's and the calendar's paths of other tests).
     */
    static Activity openSettings(AppDriver driver, boolean ultra) throws Exception {
        Activity overview = CourseOverviewTest.openOverview(driver);
        if (ultra) {
            File store = new File(overview.getFilesDir(), "bbmobile-store.sqlite");
            try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
                db.execSQL("INSERT OR REPLACE INTO features (name, enabled) VALUES (?, ?)", new Object[] {"ULTRA_ENABLED_INSTANCE", 1});
            }
        }
        Activity settings = driver.openFromMoreMenu(overview, overview.getString(R.string.bbstudent_menu_settings));
        assertNotNull("the more sheet's settings entry started nothing", settings);
        driver.settle(3000);
        return settings;
    }

    /** The settings row whose name is {@code label}, or null. */
    static View entry(AppDriver driver, Activity settings, String label) {
        for (RecyclerView list : AppDriver.viewsOf(settings.getWindow().getDecorView(), RecyclerView.class)) {
            View row = list.isShown() ? AppDriver.rowShowing(driver, list, label) : null;
            if (row != null) {
                return row;
            }
        }
        return null;
    }

    /** Taps the settings row whose name is {@code label} and gives the screen it starts. */
    static Activity openEntry(AppDriver driver, Activity settings, String label) throws Exception {
        driver.screenshot(settings, "settings");
        View row = entry(driver, settings, label);
        assertNotNull("no settings row " + label + " in:\n" + AppDriver.textShown(settings), row);
        driver.tap(row);
        driver.waitFor(() -> Shadows.shadowOf(settings).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(settings);
        assertNotNull("the row " + label + " started nothing", opened);
        Activity screen = driver.start(opened);
        driver.settle(3000);
        return screen;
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
