package com.melnofen.android.bbstudent;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.melnofen.android.bblearncalendar.fragment.CalendarContentViewPagerFragmentWithLoading;
import com.melnofen.android.bblearncalendar.view.CalendarHeaderCellView;
import com.melnofen.android.bblearnshared.navigation.activity.NavigationActivityBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * From the stream the sample student opens the navigation menu's calendar item (the sample data's feature
 * list enables NAV_MENU_CALENDAR): the calendar layer shows its week header and, day by day, the student's
 * due items (Quiz 1 due 16 December; a tap on the 18th in the header shows the lab report due that day),
 * not another student's course's. The calendar opens on the machine's date, the week of the sample data
 * (15 December 2026).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarTest {

    @Test
    public void theCalendarItemShowsTheWeekAndTheDueItemsByDay() throws Exception {
        AppDriver driver = new AppDriver(new File("target/screens/calendar"));
        Activity home = driver.logInAsSampleStudent();
        assertNotNull(home);

        // the menu: a header row, then STREAM, COURSES, GRADES, then the calendar the feature list adds
        ListView menu = ((NavigationActivityBase) home).getMenuListView();
        String caption = home.getString(com.melnofen.android.bbstudent.R.string.navigationdrawer_item_caption_calendar);
        int[] calendar = {-1};
        driver.drawFramesUntil(home, () -> (calendar[0] = rowOf(menu, caption)) >= 0, 15000);
        assertTrue(AppDriver.textShown(home), calendar[0] >= 0);
        int pos = calendar[0];
        // the menu refuses taps while it settles after the login: tapped once it takes them
        driver.drawFramesUntil(home, () -> menu.performItemClick(menu.getChildAt(pos - menu.getFirstVisiblePosition()), pos, pos), 15000);
        driver.drawFrames(home, 3000);
        driver.settle(3000);
        driver.screenshot(home, "calendar");

        Fragment layer = NavigationActivityBase.getLayerConductor().getTopLayer().getFragment();
        assertTrue(String.valueOf(layer), layer instanceof CalendarContentViewPagerFragmentWithLoading);
        // the week header's seven day cells
        View header = home.findViewById(com.melnofen.android.bblearncalendar.R.id.calendar_include_header_week_layout);
        assertNotNull(header);
        assertTrue(header.isShown());
        // the week's days, from today (the machine's date) on: tomorrow's quiz shows first
        String shown = AppDriver.textShown(home);
        assertTrue(shown, shown.contains("Quiz 1: Marine ecosystems"));

        // a tap on the 18th in the week header shows that day's due item, the lab report
        CalendarHeaderCellView day18 = null;
        for (CalendarHeaderCellView cell : AppDriver.viewsOf(header, CalendarHeaderCellView.class)) {
            if ("18".equals(cell.getDateString())) {
                day18 = cell;
            }
        }
        assertNotNull(shown, day18);
        driver.tap(day18);
        driver.drawFrames(home, 2000);
        driver.settle(2000);
        driver.screenshot(home, "calendar-18");
        shown = AppDriver.textShown(home);
        assertTrue(shown, shown.contains("Lab report 1: Plankton sampling"));
        // another student's course stays out
        assertTrue(shown, !shown.contains("Problem set 1"));
    }

    /** The position in the menu of the row titled {@code caption}, or -1. */
    private static int rowOf(ListView menu, String caption) {
        for (int i = 0; i < menu.getChildCount(); i++) {
            for (TextView text : AppDriver.viewsOf(menu.getChildAt(i), TextView.class)) {
                if (caption.contentEquals(text.getText())) {
                    return menu.getFirstVisiblePosition() + i;
                }
            }
        }
        return -1;
    }
}
