package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.courseoverview.library.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream the sample student opens the overview of Introduction to Marine Biology (its course name
 * on the lab report's row) and taps its announcements: the course's announcements show, newest first, as
 * the sample data gives them ("Field trip on Saturday", "Lab safety briefing", "Quiz 1 grades posted"), and
 * not the announcement of Maritime History ("Essay deadline").
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseAnnouncementsTest {

    /** The row of the overview's list under {@code root} that shows {@code title}, or null. */
    static View row(View root, String title) {
        for (RecyclerView list : AppDriver.viewsOf(root, RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                for (TextView text : AppDriver.viewsOf(list.getChildAt(i), TextView.class)) {
                    if (text.getText().toString().equals(title)) {
                        return list.getChildAt(i);
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void theOverviewsAnnouncementsShowTheCoursesAnnouncements() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-announcements"));
        Activity overview = CourseOverviewTest.openOverview(driver);
        driver.screenshot(overview, "overview");
        String title = overview.getString(R.string.bb_courseoverview_material_announcements);
        View announcements = row(overview.getWindow().getDecorView(), title);
        assertNotNull(AppDriver.textShown(overview), announcements);
        driver.tap(announcements);

        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("tapping the announcements started nothing", opened);
        Activity list = driver.start(opened);
        driver.settle(3000);
        driver.drawFramesUntil(list, () -> AppDriver.textShown(list).contains("Quiz 1 grades posted"), 15000);
        driver.screenshot(list, "announcements");
        String shown = AppDriver.textShown(list);
        assertTrue(shown, shown.contains("Field trip on Saturday"));
        assertTrue(shown, shown.contains("Lab safety briefing"));
        assertTrue(shown, shown.contains("Quiz 1 grades posted"));
        assertTrue(shown, shown.indexOf("Field trip on Saturday") < shown.indexOf("Lab safety briefing"));
        assertTrue(shown, shown.indexOf("Lab safety briefing") < shown.indexOf("Quiz 1 grades posted"));
        assertTrue(shown, !shown.contains("Essay deadline"));
    }
}
