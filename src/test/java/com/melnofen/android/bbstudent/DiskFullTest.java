package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.bbstudent.diskfullerror.DiskFullErrorHandlerActivity;
import com.melnofen.android.coursecontent.CourseContentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The device's storage is full (the core stand-in's free space, bbmobile.freeSpace, is 0 bytes). The sample
 * student opens Introduction to Marine Biology's course content from its overview (the stream's course name);
 * the institution has offline content on (sample data: PAGE_COURSE_OFFLINE), so the content's toolbar offers the
 * offline menu, whose "Download all" asks the core to download the course. The core answers through the app's
 * course download progress callback that there is not enough space, and the app shows its disk-full screen: the
 * dialog with the disk-full title and message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiskFullTest {

    @Test
    public void downloadingACourseOnAFullDeviceShowsTheDiskFullScreen() throws Exception {
        System.setProperty("bbmobile.freeSpace", "0");
        try {
            AppDriver driver = new AppDriver(new File("target/screens/disk-full"));
            Application app = RuntimeEnvironment.getApplication();
            Activity overview = CourseOverviewTest.openOverview(driver);
            View row = CourseAnnouncementsTest.row(overview.getWindow().getDecorView(),
                    overview.getString(com.melnofen.android.courseoverview.library.R.string.bb_courseoverview_material_course_content));
            assertNotNull(AppDriver.textShown(overview), row);
            driver.tap(row);
            driver.waitFor(() -> shadowOf(overview).peekNextStartedActivity() != null, 5000);
            Activity content = driver.start(AppDriver.nextStarted(overview));
            driver.settle(3000);
            driver.drawFramesUntil(content, () -> AppDriver.textShown(content).contains("Week 1: The Ocean as a System"), 15000);

            // the offline menu of the content's toolbar, and its "Download all"
            CourseContentFragment list = (CourseContentFragment) AppDriver.find(((FragmentActivity) content).getSupportFragmentManager(), CourseContentFragment.class);
            assertNotNull(AppDriver.textShown(content), list);
            View offline = list.getToolbar().getActionView();
            assertTrue("no offline menu on the course content", offline.isShown());
            driver.screenshot(content, "content");
            while (shadowOf(app).getNextStartedActivity() != null) {
                // what the app started before
            }
            driver.tap(offline);
            Dialog menu = ShadowDialog.getLatestDialog();
            assertNotNull("the offline menu did not open", menu);
            assertTrue(AppDriver.textUnder(menu.getWindow().getDecorView()), AppDriver.tapRow(menu.getWindow().getDecorView(), "Download all"));

            // the core reports the disk full: the app's disk-full screen starts
            assertTrue("no disk-full screen started", driver.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null, 15000));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(DiskFullErrorHandlerActivity.class.getName(), started.getComponent().getClassName());
            Activity diskFull = driver.start(started);
            driver.settle(1000);
            View dialog = null;
            for (Fragment fragment : ((FragmentActivity) diskFull).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                    dialog = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                }
            }
            assertNotNull("the disk-full screen shows no dialog", dialog);
            driver.screenshot(diskFull, "disk-full");
            String shown = AppDriver.textUnder(dialog);
            assertTrue(shown, shown.contains(app.getString(R.string.bbstudent_disk_full_error_dialog_title)));
            assertTrue(shown, shown.contains(app.getString(R.string.bbstudent_disk_full_error_dialog_msg)));
        } finally {
            System.clearProperty("bbmobile.freeSpace");
        }
    }
}

