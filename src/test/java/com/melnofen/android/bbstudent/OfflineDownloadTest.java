/*
 * Drives the student app from the stream to a course's content list, taps the offline menu's
 * "Download all", then checks what the core stored. The syllabus bytes are written under the app's
 * files folder before any navigation, so the later size check has a known source file. Order
 * matters: the download has to settle before the SQLite store and the offline folder are read, and
 * the menu is reopened only after that to see the changed offer.
 */
package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Maritime History lets its content be downloaded for offline use (sample data: course_offline); the store's folder
 * holds its syllabus file. From the stream the sample student opens the course's overview, its course content, and
 * the offline menu's "Download all": the core keeps the course's items in its offline folder and their status in
 * offline_downloads, so the offline menu, opened again, offers to remove the downloads and no longer to download all.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineDownloadTest {

    @Test
    public void downloadAllKeepsTheCoursesItems() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/offline-download"));
        Activity home = driver.logInAsSampleStudent();
        // The path sits under the app's files folder, keyed by the course id _c202_1.
        File syllabus = new File(home.getFilesDir(), "files/_c202_1/syllabus.pdf");
        // Files.write creates no parent folders, so without mkdirs the write would fail.
        syllabus.getParentFile().mkdirs();
        // Only this content's length matters later, when the kept copy is compared against it.
        Files.write(syllabus.toPath(), "%PDF-1.4 Weekly readings and two essays.".getBytes());
        RecyclerView stream = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        // The stream loads asynchronously, so this polls up to 20000 ms for the essay's header
        // row.
        driver.waitFor(() -> CollabSessionsTest.essayHeader(driver, stream) != null, 20000);
        driver.tap(CollabSessionsTest.essayHeader(driver, stream));
        // Robolectric only records the started intent, so the test waits for it and launches it
        // itself with driver.start.
        driver.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity overview = driver.start(AppDriver.nextStarted(home));
        String content = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_course_content);
        // Rows appear only after layout passes, so frames are drawn until the course content row
        // exists.
        driver.drawFramesUntil(overview, () -> CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), content) != null, 15000);
        driver.tap(CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), content));
        driver.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Activity list = driver.start(AppDriver.nextStarted(overview));
        // The syllabus showing marks the content list as loaded, so the toolbar action can be
        // looked up.
        driver.drawFramesUntil(list, () -> AppDriver.textShown(list).contains("Syllabus"), 15000);

        ImageView action = list.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_action_iv);
        assertTrue("no offline action on the content's toolbar", action != null && action.isShown());
        driver.tap(action);
        Dialog menu = ShadowDialog.getLatestDialog();
        // On failure the message is the menu's text, showing what it offered instead.
        assertTrue(AppDriver.textUnder(menu.getWindow().getDecorView()),
                AppDriver.tapRow(menu.getWindow().getDecorView(), list.getString(R.string.bbcourse_content_offline_menu_download_all)));
        // This gives the download time to write its rows and files before the store is opened.
        driver.settle(3000);

        // the store: each item's status, and the files of the offline folder
        File store = new File(home.getFilesDir(), "bbmobile-store.sqlite");
        // Opened read-only, and try-with-resources closes both the cursor and the database.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(store.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT outline_id, status FROM offline_downloads WHERE user_id = 'u-100' AND course_id = '_c202_1' ORDER BY outline_id", null)) {
            StringBuilder rows = new StringBuilder();
            while (c.moveToNext()) rows.append(c.getString(0)).append('=').append(c.getInt(1)).append(' ');
            // Each row adds "outline=status " in outline order, so the string expects exactly
            // these three outlines, each at status 3, with a trailing space.
            assertEquals("_o7_1=3 _o8_1=3 _o951_1=3 ", rows.toString());
        }
        File kept = new File(home.getFilesDir(), "offline/_c202_1/_o7_1/syllabus.pdf");
        // An equal length shows the syllabus was copied whole into the outline's offline folder.
        assertEquals(syllabus.length(), kept.length());
        assertTrue(new File(home.getFilesDir(), "offline/_c202_1/_o8_1/item.html").isFile());

        // the menu again: the course is downloaded
        driver.tap(action);
        // The second tap opens a fresh dialog, and getLatestDialog returns that one, not the first
        // menu.
        Dialog again = ShadowDialog.getLatestDialog();
        driver.screenshot(list, "downloaded");
        String offered = AppDriver.textUnder(again.getWindow().getDecorView());
        assertTrue(offered, offered.contains(list.getString(R.string.bbcourse_content_offline_menu_remove_all)));
        assertFalse(offered, offered.contains(list.getString(R.string.bbcourse_content_offline_menu_download_all)));
    }
}
