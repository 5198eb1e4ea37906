package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Maritime History lets its content be downloaded for offline use (sample data: course_offline). From the
 * stream the sample student opens the course's overview (the essay row's course name), then its course
 * content; the content's toolbar shows the offline action, which opens the offline menu; its "Manage downloaded
 * items" opens the offline content picker (offline_content_select), listing the course's items: the syllabus
 * (a document with a file, which may be downloaded) and the essay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfflineContentSelectTest {

    @Test
    public void theOfflineMenuOpensTheContentPicker() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/offline-content-select"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView stream = layout.getRecyclerView();
        driver.waitFor(() -> CollabSessionsTest.essayHeader(driver, stream) != null, 20000);
        driver.tap(CollabSessionsTest.essayHeader(driver, stream));
        driver.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity overview = driver.start(AppDriver.nextStarted(home));
        String content = overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_course_content);
        driver.drawFramesUntil(overview, () -> CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), content) != null, 15000);
        View row = CollabSessionsTest.rowOf(overview.getWindow().getDecorView(), content);
        assertNotNull(AppDriver.textShown(overview), row);
        driver.tap(row);
        driver.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Activity list = driver.start(AppDriver.nextStarted(overview));
        driver.drawFramesUntil(list, () -> AppDriver.textShown(list).contains("Syllabus"), 15000);
        driver.screenshot(list, "content");

        // the toolbar's offline action opens the offline menu
        ImageView action = list.findViewById(com.melnofen.android.appkit.R.id.bb_toolbar_action_iv);
        assertTrue("no offline action on the content's toolbar", action != null && action.isShown());
        driver.tap(action);
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue("the offline action opened no menu", menu != null && menu.isShowing());
        String manage = list.getString(com.melnofen.android.bbcoursecontent.R.string.bbcourse_content_offline_menu_manage);
        assertTrue(AppDriver.textUnder(menu.getWindow().getDecorView()), AppDriver.tapRow(menu.getWindow().getDecorView(), manage));
        driver.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(list);
        assertNotNull("Manage downloaded items started nothing", opened);
        assertEquals("offline_content_select", opened.getStringExtra("component_name"));

        Activity picker = driver.start(opened);
        driver.drawFramesUntil(picker, () -> AppDriver.textShown(picker).contains("Syllabus"), 15000);
        driver.screenshot(picker, "picker");
        String shown = AppDriver.textShown(picker);
        assertTrue(shown, shown.contains("Syllabus"));
        assertTrue(shown, shown.contains("Essay 1: The Hanseatic League"));
    }
}
