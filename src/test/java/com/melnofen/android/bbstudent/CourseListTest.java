package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bblearncourses.R;
import com.melnofen.android.bblearncourses.fragment.CourseListViewPagerFragmentWithLoading;
import com.melnofen.android.bblearnshared.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The sample student opens the navigation menu's course list: it has a page a term, opened on the current
 * one (Fall 2026); a swipe shows the past one (Spring 2026, with Ocean Chemistry) and the upcoming one
 * (Spring 2027, with Coastal Geology). On the current term's page, the footer that counts the hidden
 * courses (none yet) turns on show/hide editing; a tap on Maritime History marks it hidden, and Update
 * sends the change to the core. The list, loaded again from the core, shows Introduction to Marine Biology
 * but no longer Maritime History, and the footer counts one hidden course.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")  // the list's footer on screen
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseListTest {

    /** The menu's Courses item (one header row, then STREAM, COURSES, ...), as CoursesTest opens it. */
    static Fragment openCourses(AppDriver driver, Activity home) {
        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        int courses = menu.getHeaderViewsCount() + 1;
        driver.drawFramesUntil(home, () -> menu.performItemClick(menu.getChildAt(courses - menu.getFirstVisiblePosition()), courses, courses), 15000);
        driver.drawFrames(home, 2000);
        driver.settle(2000);
        Fragment list = NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
        assertTrue(String.valueOf(list), list instanceof CourseListViewPagerFragmentWithLoading);
        return list;
    }

    @Test
    public void theCourseListPagesTheTermsAndKeepsACourseHidden() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-list"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);
        Fragment list = openCourses(driver, home);
        driver.screenshot(home, "courses");
        // one page a term, in time order, opened on the current one; a swipe to either side shows that term's course
        ViewPager pager = AppDriver.viewsOf(list.getView(), ViewPager.class).get(0);
        PagerAdapter pages = pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Spring 2026", String.valueOf(pages.getPageTitle(0)));
        assertEquals(home.getString(R.string.course_timeline_current), String.valueOf(pages.getPageTitle(1)));
        assertEquals(home.getString(R.string.course_timeline_upcoming), String.valueOf(pages.getPageTitle(2)));
        String[] courses = {"Ocean Chemistry", "Introduction to Marine Biology", "Coastal Geology"};
        for (int page : new int[] {0, 2, 1}) {
            pager.setCurrentItem(page, true);
            driver.drawFrames(home, 1500);
            driver.screenshot(home, "page-" + page);
            String text = AppDriver.textUnder(((ViewPagerBaseAdapter<?>) pages).getFragment(page).getView());
            assertTrue(text, text.contains(courses[page]));
            assertTrue(text, page == 1 || !text.contains(courses[1]));
        }

        String shown = AppDriver.textUnder(list.getView());
        assertTrue(shown, shown.contains("Maritime History"));
        String noneHidden = home.getString(R.string.course_show_item_msg_hidden_count_0);
        assertTrue(shown, shown.contains(noneHidden));

        // the footer turns on show/hide editing; a tap marks Maritime History hidden
        driver.tap(CourseAssessmentsTest.tappable(footer(list.getView(), noneHidden)));
        driver.drawFrames(home, 1500);
        assertTrue(AppDriver.textUnder(list.getView()), AppDriver.tapRow(list.getView(), "Maritime History"));
        driver.drawFrames(home, 500);
        driver.screenshot(home, "show-hide");
        View update = home.findViewById(R.id.show_hide_btn_update);
        assertTrue("update is not enabled", update.isShown() && update.isEnabled());
        driver.tap(update);
        driver.drawFrames(home, 2000);
        driver.settle(3000);
        driver.drawFrames(home, 1000);
        driver.screenshot(home, "hidden");

        shown = AppDriver.textUnder(list.getView());
        assertTrue(shown, shown.contains("Introduction to Marine Biology"));
        assertTrue(shown, !shown.contains("Maritime History"));
        assertTrue(shown, shown.contains(home.getResources().getQuantityString(R.plurals.course_show_item_msg_hidden_count, 1, 1)));
    }

    /** The shown text view under {@code root} whose text is {@code text}. */
    private static View footer(View root, String text) {
        for (android.widget.TextView view : AppDriver.viewsOf(root, android.widget.TextView.class)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no " + text + " under\n" + AppDriver.textUnder(root));
    }
}
