package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitPullToRefreshLayout;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream, the sample student taps the course name above the row of "Lab report 1: Plankton
 * sampling": the stream opens the course's overview, which shows the course's name (Introduction to
 * Marine Biology), its current grade (17 / 20), its materials (course content with its six items,
 * announcements with its three, discussions, grades) and its instructor (Aiko Nakamura), as the sample data
 * gives them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")  // the whole overview on one screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseOverviewTest {

    /** The course name heading the stream row of the lab report, scrolled on screen, or null. */
    static View courseHeader(AppDriver driver, RecyclerView list) {
        View row = StreamItemTest.assignmentRow(driver, list);
        return row == null ? null : row.findViewById(com.melnofen.android.bblearnstream.R.id.stream_list_item_header);
    }

    /** Logs in and opens the overview of Introduction to Marine Biology from the stream. */
    static Activity openOverview(AppDriver driver) throws Exception {
        return openOverview(driver, driver.logInAsSampleStudent());
    }

    /** Opens the overview of Introduction to Marine Biology from the stream shown after a login (its lab report's row). */
    static Activity openOverview(AppDriver driver, Activity home) throws Exception {
        assertNotNull(home);
        BbKitRefreshableRecyclerViewLayout layout = home.findViewById(com.melnofen.android.bblearnstream.R.id.stream_recycler_view);
        RecyclerView list = layout.getRecyclerView();
        driver.waitFor(() -> courseHeader(driver, list) != null, 20000);
        View header = courseHeader(driver, list);
        driver.screenshot(home, "stream");
        assertTrue("no course header on the lab report's row:\n" + AppDriver.textShown(home), header != null && header.isShown());
        assertTrue(String.valueOf(((TextView) header).getText()), ((TextView) header).getText().toString().contains("Introduction to Marine Biology"));
        driver.tap(header);

        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the course name started nothing", opened);
        Activity overview = driver.start(opened);
        driver.settle(3000);
        driver.drawFramesUntil(overview, () -> AppDriver.textShown(overview).contains("Aiko Nakamura"), 15000);
        return overview;
    }

    @Test
    public void theStreamsCourseNameOpensTheCourseOverview() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-overview"));
        Activity overview = openOverview(driver);
        driver.screenshot(overview, "overview");
        String shown = AppDriver.textShown(overview);
        android.content.res.Resources res = overview.getResources();
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, shown.contains(res.getString(R.string.bb_courseoverview_course_materials)));
        assertTrue(shown, shown.contains(res.getString(R.string.bb_courseoverview_material_course_content)));
        assertTrue(shown, shown.contains(res.getString(R.string.bb_courseoverview_material_announcements)));
        assertTrue(shown, shown.contains(res.getString(R.string.bb_courseoverview_material_discussions)));
        assertTrue(shown, shown.contains(res.getString(R.string.bb_courseoverview_material_grades)));
        // three announcements, six top-level content items
        assertTrue(shown, shown.contains(res.getQuantityString(R.plurals.bb_courseoverview_material_item, 3, 3)));
        assertTrue(shown, shown.contains(res.getQuantityString(R.plurals.bb_courseoverview_material_item, 6, 6)));
        assertTrue(shown, shown.contains("17 / 20"));
        assertTrue(shown, shown.contains("Aiko Nakamura"));

        // pulled down from the empty space below its rows, which takes no touch, the overview follows the finger
        BbKitPullToRefreshLayout pull = overview.findViewById(R.id.pull_to_refresh_layout);
        View rows = overview.findViewById(R.id.id_course_overview_rv_layout);
        long down = SystemClock.uptimeMillis();
        float x = pull.getWidth() / 2f, y = rows.getBottom() + 20;
        assertTrue("no room below the overview's rows", y + 20 < pull.getHeight());
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            pull.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16L, MotionEvent.ACTION_MOVE, x, y + step * 25, 0));
            driver.settle(16);
        }
        assertTrue("pulling the overview down did not move it", rows.getTop() > 0);
        pull.dispatchTouchEvent(MotionEvent.obtain(down, down + 11 * 16L, MotionEvent.ACTION_UP, x, y + 250, 0));
    }
}
