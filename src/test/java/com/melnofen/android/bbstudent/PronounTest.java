package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.material.chip.Chip;
import com.melnofen.android.profile.R;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the profile (opened as ProfileTest opens it: a course's overview, the bottom
 * bar's more sheet, its profile entry) the sample student taps the pronoun row: the pronoun
 * screen lists the institution's approved pronouns from the sample data (he/him, she/her, they/them,
 * ze/zir) with the student's own, they/them, selected. A tap on she/her selects that one chip alone beside
 * they/them; saving closes the screen and the profile (and the core's store) keeps the two.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PronounTest {

    @Test
    public void thePronounScreenListsTheInstitutionsPronounsWithTheStudentsSelected() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/pronoun"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        Activity profile = ProfileTest.openProfile(driver, overview);
        driver.tap(profile.findViewById(R.id.profile_component_pronoun));
        Intent opened = AppDriver.nextStarted(profile);
        assertNotNull("the pronoun row started nothing", opened);
        assertEquals("pronoun", opened.getStringExtra("component_name"));
        Activity screen = driver.start(opened);
        driver.settle(3000);
        driver.screenshot(screen, "pronouns");

        Map<String, Boolean> expected = new LinkedHashMap<>();
        expected.put("he/him", false);
        expected.put("she/her", false);
        expected.put("they/them", true);
        expected.put("ze/zir", false);
        assertEquals(expected, chips(screen));

        // a tap on she/her selects that chip, and only that one changes
        for (Chip chip : AppDriver.viewsOf(screen.getWindow().getDecorView(), Chip.class)) {
            if (chip.getText().toString().equals("she/her")) {
                driver.tap(chip);
            }
        }
        driver.settle(500);
        expected.put("she/her", true);
        assertEquals(expected, chips(screen));

        driver.tap(screen.findViewById(R.id.profile_component_save_button));
        driver.waitFor(screen::isFinishing, 15000);
        assertTrue("the pronoun screen did not close after saving", screen.isFinishing());
        Activity again = ProfileTest.openProfile(driver, overview);
        assertTrue(AppDriver.textShown(again), AppDriver.textShown(again).contains("she/her"));
        File store = new File(again.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals("she/her,they/them", DatabaseUtils.stringForQuery(db,
                    "SELECT value FROM profile_fields WHERE user_id = 'u-100' AND field = 'Pronouns'", null));
        }
    }

    /** Each chip's text and whether it is checked, in screen order; each chip is on the screen. */
    private static Map<String, Boolean> chips(Activity screen) {
        Map<String, Boolean> chips = new LinkedHashMap<>();
        for (Chip chip : AppDriver.viewsOf(screen.getWindow().getDecorView(), Chip.class)) {
            chips.put(chip.getText().toString(), chip.isChecked());
            assertTrue(chip.getText() + " is not on the screen", chip.getGlobalVisibleRect(new android.graphics.Rect()));
        }
        return chips;
    }
}
