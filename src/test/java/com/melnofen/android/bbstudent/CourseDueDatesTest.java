package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbcoursecalendar.schedule.CalendarHeaderCellItem;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream the sample student taps the course header ("Introduction to Marine Biology") of the lab
 * report's row: the course overview opens. Its bottom bar's calendar opens the calendar (course_calendar),
 * whose schedule shows the week of the machine's date (15 December 2026, the sample data's week) and that
 * day's event, the guest lecture of Maritime History. Back on the overview, the course's due dates
 * (course_due_date) list the course's due items from the sample data, Quiz 1 and the lab report, and not
 * the other course's essay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDueDatesTest {

    @Test
    public void aCoursesDueDatesAndTheCalendarOpenFromTheCourseOverview() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/course-due-dates"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        RecyclerView list = ((BbKitRefreshableRecyclerViewLayout) home.findViewById(
                com.melnofen.android.bblearnstream.R.id.stream_recycler_view)).getRecyclerView();
        driver.waitFor(() -> StreamItemTest.assignmentRow(driver, list) != null, 20000);
        View row = StreamItemTest.assignmentRow(driver, list);
        assertNotNull(AppDriver.textShown(home), row);
        TextView header = null;
        for (TextView text : AppDriver.viewsOf(row, TextView.class)) {
            if ("Introduction to Marine Biology".contentEquals(text.getText()) && text.hasOnClickListeners()) {
                header = text;
            }
        }
        assertNotNull(header);
        driver.tap(header);
        Intent opened = AppDriver.nextStarted(home);
        assertNotNull("tapping the course header started nothing", opened);
        Activity overview = driver.start(opened);
        driver.settle(2000);
        driver.screenshot(overview, "course-overview");

        // the bottom bar's calendar item (the app's main menu: stream, courses, calendar, grades)
        String caption = overview.getString(com.melnofen.android.bbstudent.R.string.bbstudent_menu_calendar);
        View tab = null;
        for (TextView text : AppDriver.viewsOf(overview.getWindow().getDecorView(), TextView.class)) {
            if (caption.contentEquals(text.getText()) && text.isShown()) {
                tab = text;
            }
        }
        assertNotNull(AppDriver.textShown(overview), tab);
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        driver.tap(tab);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(overview).peekNextStartedActivity() != null, 5000);
        Intent next = AppDriver.nextStarted(overview);
        assertNotNull("the calendar item started nothing", next);
        Activity calendar = driver.start(next);
        driver.settle(3000);
        driver.screenshot(calendar, "course-calendar");

        // the schedule's week header holds the week's days; the day's event of the student's courses
        View week = calendar.findViewById(com.melnofen.android.bbcoursecalendar.R.id.calendar_include_header_week_layout);
        assertNotNull(week);
        StringBuilder days = new StringBuilder(" ");
        for (CalendarHeaderCellItem cell : AppDriver.viewsOf(week, CalendarHeaderCellItem.class)) {
            days.append(cell.getDateString()).append(' ');
        }
        assertTrue(days.toString(), days.toString().contains(" 13 14 15 16 17 18 19 "));
        String shown = AppDriver.textShown(calendar);
        assertTrue(shown, shown.contains("Guest lecture: shipwrecks"));
        assertTrue(shown, shown.contains("HIS-202: Maritime History"));
        calendar.finish();
        driver.settle(500);

        // the overview opens the course's due dates from its next-due row (CourseOverviewFragment.startNextDue);
        // the overview lists that row only for a course without grades (BIO-101 has grades), so the test
        // opens the component as that row does: its ComponentURI through the AppKit navigator
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("course_id", "_c101_1");
        parameters.put("is_organization", "false");
        ComponentURI.PathSegment.Builder segment = ComponentURI.PathSegment.obtain("course_due_date");
        ComponentURI.appendParameters(segment, parameters);
        AppKit.getInstance().getNavigator().open((FragmentActivity) overview, ComponentURI.obtain(true).append(segment.build()).build(), 1235);
        Intent dueIntent = AppDriver.nextStarted(overview);
        assertNotNull("the navigator started nothing", dueIntent);
        Activity dueDates = driver.start(dueIntent);
        driver.settle(3000);
        driver.screenshot(dueDates, "course-due-dates");
        String due = AppDriver.textShown(dueDates);
        assertTrue(due, due.contains("Quiz 1: Marine ecosystems"));
        assertTrue(due, due.contains("Lab report 1: Plankton sampling"));
        assertTrue(due, !due.contains("Essay 1: The Hanseatic League"));
    }
}
