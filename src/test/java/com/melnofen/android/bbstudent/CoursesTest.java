package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncourses.fragment.CourseOutlineViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.layer.LayerConductor;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream, the sample student opens the navigation menu's Courses item: the course list layer
 * shows the student's courses (sample data: Introduction to Marine Biology and Maritime History, not
 * Applied Statistics, which jordan.lee does not take); a tap on Introduction to Marine Biology opens that
 * course, whose layer shows the course's top outline items.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CoursesTest {

    @Test
    public void theCoursesItemListsTheSampleCoursesAndATapOpensTheCourseOutline() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/courses"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        driver.screenshot(home, "stream");

        // the menu: one header row, then STREAM, COURSES, GRADES, ...; the row fades in as it is
        // drawn, and the layer comes at the animation's end
        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        int courses = menu.getHeaderViewsCount() + 1;
        // the menu refuses taps while it settles after the login: tapped once it takes them
        driver.drawFramesUntil(home, () -> menu.performItemClick(menu.getChildAt(courses - menu.getFirstVisiblePosition()), courses, courses), 15000);
        driver.drawFrames(home, 2000);
        driver.settle(2000);
        driver.screenshot(home, "courses");

        LayerConductor conductor = NavigationActivityBase.getLayerConductor();
        Fragment list = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(list), list instanceof CourseListViewPagerFragmentWithLoading);
        String shown = AppDriver.textUnder(list.getView());
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, shown.contains("Maritime History"));
        assertTrue(shown, !shown.contains("Applied Statistics"));

        // a tap on the course's row opens it
        ListView rows = null;
        int row = -1;
        for (ListView candidate : AppDriver.viewsOf(list.getView(), ListView.class)) {
            for (int i = 0; i < candidate.getChildCount(); i++) {
                if (AppDriver.textUnder(candidate.getChildAt(i)).contains("Introduction to Marine Biology\n")) {
                    rows = candidate;
                    row = i;
                }
            }
        }
        assertNotNull(shown, rows);
        int position = rows.getFirstVisiblePosition() + row;
        rows.performItemClick(rows.getChildAt(row), position, rows.getItemIdAtPosition(position));
        // the course opens at the end of an animation drawn on a surface view
        driver.settle(300);
        AppDriver.createSurfaces(home);
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        driver.screenshot(home, "course");

        Fragment course = conductor.getTopLayer().getFragment();
        assertTrue(String.valueOf(course), course instanceof CourseOutlineViewPagerFragmentWithLoading);
        assertEquals("_c101_1", course.getArguments().getString("extra_course_id"));
        shown = AppDriver.textUnder(course.getView());
        assertTrue(shown, shown.contains("Week 1: The Ocean as a System"));
        assertTrue(shown, shown.contains("Lab report 1: Plankton sampling"));
        assertTrue(shown, shown.contains("Quiz 1: Marine ecosystems"));
        assertTrue(shown, shown.contains("Discussion: Protecting coral reefs"));
        assertTrue(shown, !shown.contains("Essay 1: The Hanseatic League"));
    }
}
