package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.melnofen.mobile.android.bbkit.view.BBKitSelectorTextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The profile privacy ("profile_privacy"). Route: on a course's overview, the bottom bar's "more" sheet opens
 * the settings; on an Ultra institution (the test turns ULTRA_ENABLED_INSTANCE on in the core's store, see
 * SettingsTest.openSettings) their General group lists the privacy entry with who may see the profile. The
 * sample student's profile is seen by anyone in her courses: the entry says so and the privacy screen has that
 * choice selected. She picks "administrators and other instructors": the core keeps visibility scope 2, the
 * screen closes and the settings' entry shows the new choice.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivacySettingTest {

    @Test
    public void aChosenProfileVisibilityIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/privacy-setting"));
        Activity settings = SettingsTest.openSettings(driver, true);
        String courses = settings.getString(com.melnofen.android.bbsettings.R.string.bbsettings_profile_privacy_anyone_my_courses);
        String staff = settings.getString(com.melnofen.android.bbsettings.R.string.bbsettings_profile_privacy_administrators_other_instructors);
        String label = settings.getString(R.string.bbstudent_settings_privacy);
        assertEquals(label + "\n" + courses + "\n", AppDriver.textUnder(SettingsTest.entry(driver, settings, label)));

        Activity privacy = SettingsTest.openEntry(driver, settings, label);
        driver.screenshot(privacy, "privacy");
        BBKitSelectorTextView mine = privacy.findViewById(com.melnofen.android.bbsettings.R.id.profile_privacy_courses);
        BBKitSelectorTextView admins = privacy.findViewById(com.melnofen.android.bbsettings.R.id.profile_privacy_admin_instructors);
        String shown = AppDriver.textShown(privacy);
        assertTrue(shown, mine.isShown() && shown.contains(courses) && shown.contains(staff));
        // a choice is marked selected by its tick
        assertEquals(shown, View.VISIBLE, mine.imageView.getVisibility());
        assertEquals(View.GONE, admins.imageView.getVisibility());

        driver.tap(admins);
        driver.waitFor(privacy::isFinishing, 10000);
        assertTrue("saving did not close the privacy screen", privacy.isFinishing());
        assertEquals(2, scopeInCore(settings));
        driver.settle(3000);
        driver.screenshot(settings, "settings-after");
        assertEquals(label + "\n" + staff + "\n", AppDriver.textUnder(SettingsTest.entry(driver, settings, label)));
    }

    private static int scopeInCore(Activity activity) {
        File store = new File(activity.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT visibility_scope FROM profile_privacy WHERE user_id = ?", new String[] {"u-100"})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0);
        }
    }
}
