package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bottomsheet.BbProfileBottomSheetFragment;
import com.melnofen.android.profile.R;
import com.melnofen.android.profile.additionalinformation.edit.AdditionalInformationDialog;
import com.melnofen.android.profile.contactinformation.edit.ContactInformationDialog;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the profile: it shows the student's name, e-mail, student id, pronouns and city
 * as the sample data gives them (Jordan Lee, jordan.lee@harbor-state.example, S1001, they/them, Harbor City),
 * and its password row, which the institution lets users change. Where the institution lets students change more
 * (its profile field settings in the core's store), the contact sheet captions an editable zip field as a postal
 * code, and the additional information sheet saves a typed prefix beside a website the student may not change.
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

        // the school lets students change their zip code and prefix; the student has a website, which they may not change
        store(overview, "INSERT INTO profile_field_permissions VALUES (?, ?, 1, 0), (?, ?, 1, 0)", "inst-1", "ZipCode", "inst-1", "Title");
        store(overview, "INSERT INTO profile_fields VALUES (?, ?, ?, ?)", "u-100", "WebPage", "https://harbor-state.example/jordan", "everyone");
        Activity again = openProfile(driver, overview);
        BbProfileBottomSheetFragment<?> contact = openSheet(driver, again, R.id.profile_component_contact_info_section_header,
                ContactInformationDialog.class);
        EditText zip = field(contact, R.id.profile_component_tv_item_zip_edit);
        assertTrue("the zip field is not shown", zip.isShown());
        assertEquals(again.getString(R.string.bbprofile_component_provide_postal_code), String.valueOf(zip.getHint()));
        contact.dismiss();
        BbProfileBottomSheetFragment<?> additional = openSheet(driver, again, R.id.profile_component_additional_info_section_header,
                AdditionalInformationDialog.class);
        driver.type(field(additional, R.id.profile_component_tv_item_prefix_edit), "Dr.");
        assertTrue("save stays disabled for a typed prefix",
                additional.getBottomSheetView().findViewById(R.id.profile_component_save_button).isEnabled());
    }

    /** Runs {@code sql} with {@code args} on the core's store. */
    private static void store(Activity screen, String sql, Object... args) {
        File store = new File(screen.getFilesDir(), "bbmobile-store.sqlite");
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL(sql, args);
        }
    }

    /** Taps the profile's section header {@code header}; gives the edit sheet of {@code type} it opens. */
    private static BbProfileBottomSheetFragment<?> openSheet(AppDriver driver, Activity profile, int header, Class<?> type)
            throws Exception {
        driver.tap(profile.findViewById(header));
        driver.settle(3000);
        BbProfileBottomSheetFragment<?> sheet = (BbProfileBottomSheetFragment<?>) AppDriver.find(
                ((FragmentActivity) profile).getSupportFragmentManager(), type);
        assertNotNull("the section header opened no " + type.getSimpleName(), sheet);
        driver.screenshot(profile, type.getSimpleName());
        return sheet;
    }

    /** The edit field of the sheet's row {@code row}. */
    private static EditText field(BbProfileBottomSheetFragment<?> sheet, int row) {
        return sheet.getBottomSheetView().findViewById(row).findViewById(R.id.profile_component_edit_text_item);
    }
}
