package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbsettings.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The language ("settings_language"). Route: on a course's overview, the bottom bar's "more" sheet opens the
 * settings; on an Ultra institution (the test turns ULTRA_ENABLED_INSTANCE on in the core's store, see
 * SettingsTest.openSettings) their General group lists the language entry with the student's language,
 * English (United States). The language screen lists the institution's available languages (English,
 * Spanish, French; not German, which is unavailable), English selected. A search that matches nothing shows the
 * empty-result message, which goes when the search is cleared. The student picks Spanish, saves and
 * confirms: the core keeps es-ES as her locale and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1000dp")
public class LanguageSettingTest {

    @Test
    public void aChosenLanguageIsKeptByTheCore() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/language-setting"));
        Activity settings = SettingsTest.openSettings(driver, true);
        String label = settings.getString(com.melnofen.android.bbstudent.R.string.bbstudent_settings_language);
        assertEquals(label + "\nEnglish (United States)\n", AppDriver.textUnder(SettingsTest.entry(driver, settings, label)));

        Activity language = SettingsTest.openEntry(driver, settings, label);
        driver.screenshot(language, "language");
        String shown = AppDriver.textShown(language);
        assertTrue(shown, shown.contains("Español (España)") && shown.contains("Français (France)"));
        assertFalse(shown, shown.contains("Deutsch"));
        RecyclerView list = language.findViewById(R.id.settings_lang_list_rv);
        View english = AppDriver.rowShowing(driver, list, "English (United States)");
        assertNotNull(shown, english);
        assertTrue("English selected", english.findViewById(R.id.bb_settings_lang_item_ryl).isSelected());

        // a query that matches nothing shows the empty-result message; cleared, the whole list is back without it
        EditText search = language.findViewById(com.melnofen.android.appkit.R.id.et_course_search);
        driver.type(search, "zzz");
        View noItem = language.findViewById(R.id.bb_settings_lang_no_item);
        assertEquals(View.VISIBLE, noItem.getVisibility());
        driver.tap(language.findViewById(com.melnofen.android.appkit.R.id.iv_appkit_course_clear));
        assertEquals(View.GONE, noItem.getVisibility());
        search.clearFocus();
        driver.settle(100);

        View spanish = AppDriver.rowShowing(driver, list, "Español (España)");
        driver.tap(spanish.findViewById(R.id.bb_settings_lang_item_ryl));
        driver.tap(language.findViewById(R.id.bb_settings_lang_save_btn));
        driver.settle(500);
        driver.screenshot(language, "confirm");
        driver.tap(ShadowDialog.getLatestDialog().findViewById(com.melnofen.mobile.android.bbkit.R.id.btn_dialog_primary));
        driver.waitFor(language::isFinishing, 10000);
        assertTrue("saving did not close the language screen", language.isFinishing());
        File store = new File(language.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT locale FROM users WHERE id = ?", new String[] {"u-100"})) {
            assertTrue(c.moveToFirst());
            assertEquals("es-ES", c.getString(0));
        }
    }
}
