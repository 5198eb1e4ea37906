package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomNavigationView;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.timeline.CourseTimelineComponentFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * On a course's overview (opened from the stream), a student other than the sample student, Noa Park, taps the
 * bottom bar's course item: the course timeline ("course_timeline") opens on the current term, Fall 2026, and
 * lists her courses as cards (sample data: Introduction to Marine Biology, taught by Aiko Nakamura, and Waves and
 * Tides, which has no instructor yet; not Maritime History, which noa.park does not take); both courses are open,
 * so no card says it is not open or hidden from students. A tap on the Waves and Tides card opens that course's
 * overview ("course_overview").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseTimelineTest {

    @Test
    public void theBottomBarsCourseItemOpensTheCourseTimeline() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-timeline"));
        Activity overview = CourseOverviewTest.openOverview(driver, driver.logInAs("Harbor", "noa.park", "Kelp-Forest-5"));
        driver.screenshot(overview, "overview");

        // the appkit bottom bar: stream, course, calendar, grades
        BbKitBottomNavigationView bar = overview.findViewById(com.melnofen.android.appkit.R.id.bottom_nav);
        View course = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (AppDriver.textUnder(bar.getChildAt(i)).toLowerCase().contains("course")) {
                course = bar.getChildAt(i);
            }
        }
        assertNotNull("no course item in the bottom bar:\n" + AppDriver.textUnder(bar), course);
        driver.tap(course);
        driver.waitFor(() -> Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent opened = AppDriver.nextStarted(overview);
        assertNotNull("the course item started nothing", opened);
        Activity timeline = driver.start(opened);
        driver.settle(3000);
        driver.drawFrames(timeline, 2000);
        driver.screenshot(timeline, "timeline");

        Fragment fragment = null;
        for (Fragment f : ((FragmentActivity) timeline).getSupportFragmentManager().getFragments()) {
            if (f instanceof CourseTimelineComponentFragment) {
                fragment = f;
            }
        }
        assertNotNull("no course timeline in " + opened, fragment);
        String shown = AppDriver.textUnder(fragment.getView());
        assertTrue(shown, shown.contains("Fall 2026"));
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, shown.contains("Waves and Tides"));
        assertTrue(shown, !shown.contains("Maritime History"));
        // the cards name the instructors: Aiko Nakamura teaches marine biology, nobody waves and tides yet
        assertTrue(shown, shown.contains("Aiko Nakamura"));
        assertTrue(shown, shown.contains(timeline.getString(R.string.bbcourse_card_instructor_not_assigned)));
        assertTrue(shown, !shown.contains(timeline.getString(R.string.bbcourse_card_not_open)));
        assertTrue(shown, !shown.contains(timeline.getString(R.string.bbcourse_card_hidden_from_students)));

        // the card opens the course's overview
        View card = null;
        for (RecyclerView list : AppDriver.viewsOf(fragment.getView(), RecyclerView.class)) {
            if (card == null && list.isShown()) {
                card = AppDriver.rowShowing(driver, list, "Waves and Tides");
            }
        }
        assertNotNull(shown, card);
        driver.tap(card);
        driver.waitFor(() -> Shadows.shadowOf(timeline).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(timeline);
        assertNotNull("the card opened nothing:\n" + AppDriver.textWithPopups(timeline), next);
        assertEquals("course_overview", next.getStringExtra("component_name"));
        Activity waves = driver.start(next);
        driver.settle(3000);
        driver.drawFramesUntil(waves, () -> AppDriver.textShown(waves).contains("Waves and Tides"), 15000);
        driver.screenshot(waves, "course");
        assertTrue(AppDriver.textShown(waves), AppDriver.textShown(waves).contains("Waves and Tides"));
    }
}
