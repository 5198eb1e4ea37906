package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.android.bbcoursecalendar.schedule.CalendarHeaderCellItem;
import com.melnofen.android.courseoverview.library.list.adapter.CourseOverviewAdapter;
import com.melnofen.mobile.android.bbkit.view.pulltorefresh.BbKitRefreshableRecyclerViewLayout;

import java.io.File;
import java.time.LocalDate;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * On the stream the sample student taps the course header ("Introduction to Marine Biology") of the lab
 * report's row: the course overview opens. Its bottom bar's calendar opens the calendar (course_calendar),
 * whose schedule shows the week of the machine's date (the day the sample data's dates are written from) and
 * that day's event, the guest lecture of Maritime History. Back on the stream, the sign-up row of the student's
 * sailing club, which has no grades, opens the club's overview: its next-due row opens its due dates
 * (course_due_date), listing the club's regatta sign-up and not a course's essay. The schedule asks the core
 * for its week in UTC, also on a device outside GMT.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseDueDatesTest {

    @Test
    public void aCoursesDueDatesAndTheCalendarOpenFromTheCourseOverview() throws Exception {
        // on a device at +02:00, Wednesday 7 January 2026, 12:00 UTC lies in the week from Sunday 4 January, 00:00
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"));
        Pair<String, String> range = CourseCalendarUtil.getStartDateEndDate(1767787200000L);
        TimeZone.setDefault(zone);
        assertEquals("2026-01-03T22:00:00.000Z 2026-01-10T21:59:00.000Z", range.first + " " + range.second);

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

        // the schedule's week header holds the days of the machine's week, Sunday to Saturday; the day's event of
        // the student's courses
        View week = calendar.findViewById(com.melnofen.android.bbcoursecalendar.R.id.calendar_include_header_week_layout);
        assertNotNull(week);
        StringBuilder days = new StringBuilder(" ");
        for (CalendarHeaderCellItem cell : AppDriver.viewsOf(week, CalendarHeaderCellItem.class)) {
            days.append(cell.getDateString()).append(' ');
        }
        LocalDate sunday = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() % 7);
        StringBuilder sundayToSaturday = new StringBuilder(" ");
        for (int i = 0; i < 7; i++) {
            sundayToSaturday.append(String.format(Locale.US, "%02d ", sunday.plusDays(i).getDayOfMonth()));
        }
        assertTrue(days.toString(), days.toString().contains(sundayToSaturday));
        String shown = AppDriver.textShown(calendar);
        assertTrue(shown, shown.contains("Guest lecture: shipwrecks"));
        assertTrue(shown, shown.contains("HIS-202: Maritime History"));
        calendar.finish();
        driver.settle(500);

        // the overview lists its next-due row only for a course without grades: the sample student's organization,
        // the Harbor Sailing Club (an ungraded sign-up due), opened from the sign-up's stream row; the row opens the
        // club's due dates (course_due_date)
        overview.finish();
        driver.settle(500);
        View[] clubHeader = {null};
        driver.waitFor(() -> (clubHeader[0] = signUpHeader(driver, list)) != null, 20000);
        assertNotNull(AppDriver.textShown(home), clubHeader[0]);
        driver.tap(clubHeader[0]);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(home).peekNextStartedActivity() != null, 5000);
        Activity club = driver.start(AppDriver.nextStarted(home));
        View[] nextDue = {null};
        driver.drawFramesUntil(club, () -> (nextDue[0] = nextDueRow(club)) != null, 15000);
        driver.screenshot(club, "club-overview");
        assertNotNull(AppDriver.textShown(club), nextDue[0]);
        driver.tap(nextDue[0]);
        driver.waitFor(() -> org.robolectric.Shadows.shadowOf(club).peekNextStartedActivity() != null, 5000);
        Intent dueIntent = AppDriver.nextStarted(club);
        assertNotNull("the next-due row started nothing", dueIntent);
        assertTrue(dueIntent.toUri(0), dueIntent.toUri(0).contains("course_due_date"));
        Activity dueDates = driver.start(dueIntent);
        driver.settle(3000);
        driver.screenshot(dueDates, "course-due-dates");
        String due = AppDriver.textShown(dueDates);
        assertTrue(due, due.contains("Regatta crew sign-up"));
        assertTrue(due, !due.contains("Essay 1: The Hanseatic League"));
    }

    /** The course name heading the stream row of the sailing club's sign-up, scrolled on screen, or null. */
    static View signUpHeader(AppDriver driver, RecyclerView list) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            driver.settle(100);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && AppDriver.textUnder(holder.itemView).contains("Regatta crew sign-up")) {
                return holder.itemView.findViewById(com.melnofen.android.bblearnstream.R.id.stream_list_item_header);
            }
        }
        return null;
    }

    /** The overview's next-due row (shown for a course without grades), or null. */
    static View nextDueRow(Activity overview) {
        for (RecyclerView list : AppDriver.viewsOf(overview.getWindow().getDecorView(), RecyclerView.class)) {
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder.getItemViewType() == CourseOverviewAdapter.ViewType.NEXT_DUE.ordinal() && holder.itemView.hasOnClickListeners()) {
                    return holder.itemView;
                }
            }
        }
        return null;
    }
}
