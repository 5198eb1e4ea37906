/*
 * Shows one week per page and keeps the selected date, the previous one and the start of the shown
 * week in step with a page adapter. A date set from outside is turned into a page index, and the
 * page-change listener then rebuilds every page and reports which way the week moved. A tapped
 * weekday instead refreshes the neighbouring pages and reports the new date. The weekChanged flag
 * ties these together: it is raised when a date falls in another week, hides the in-week selection
 * and the date callback meanwhile, and is cleared once a page is selected.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarWeekViewPager extends ViewPager implements CalendarHeaderItemGroup.OnWeekDateSelectedListener {

    public final CalendarWeekViewAdapter weekViewAdapter;
    public CalendarHeaderWeekLayout headerWeekLayout;
    public long selectedDate;
    public long previousSelectedDate;
    public long currentPageWeekStartDate;
    public List<CalendarItemsModel> calendarItemsModelList = new ArrayList<>();
    /**
     * Last page position seen by onPageSelected, starting at the adapter's start position;
     * comparing a new position against it gives the scroll direction.
     */
    public int currentPageIndex;
    public OnDateSelectedListener listener;
    public long todayDate = 0;

    /**
     * Starts true so the first page selection takes the week start from selectedDate rather than
     * from the adapter's page.
     */
    public boolean weekChanged = true;

    public CalendarWeekViewPager(Context context) {
        super(context);
        weekViewAdapter = new CalendarWeekViewAdapter();
        currentPageIndex = weekViewAdapter.getStartPosition();
        setOnPageChangeListener(new WeekPageChangeListener());
        setAdapter(weekViewAdapter);
    }

    public CalendarWeekViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        weekViewAdapter = new CalendarWeekViewAdapter();
        currentPageIndex = weekViewAdapter.getStartPosition();
        setOnPageChangeListener(new WeekPageChangeListener());
        setAdapter(weekViewAdapter);
    }

    public long getCurrentSelectedDate() {
        return selectedDate;
    }


    public CalendarWeekViewAdapter.CalendarWeekViewpagerUpdateParameter getPageUpdateParameter(int position,
                                                                                               long weekStart,
                                                                                               long selectedDate) {
        // Each date's day offset from weekStart is kept only if it lands on one of the seven
        // cells, 0 to 6; otherwise -1 stands for no cell in this week. While weekChanged is set,
        // the selected offset is forced to -1 as well, so no selection is drawn until the new page
        // is settled.
        int todayIndex = (int) DateUtil.daysBetween(todayDate, weekStart);
        int selectedIndex = (int) DateUtil.daysBetween(selectedDate, weekStart);
        if (todayIndex < 0 || todayIndex >= 7) {
            todayIndex = -1;
        }
        if (selectedIndex < 0 || selectedIndex >= 7 || weekChanged) {
            selectedIndex = -1;
        }
        int pageIndex = weekViewAdapter.getPageIndexByOffset(position);
        // The date passed in becomes the pager's selectedDate here, so every updatePage call also
        // moves the selection.
        this.selectedDate = selectedDate;
        boolean[] daysWithEvents = getDaysWithEvents(weekStart);
        // position is the week offset from the shown page, so position == 0 flags the shown week
        // itself.
        return CalendarWeekViewAdapter.createUpdateParameter(todayIndex, pageIndex, weekStart,
                selectedIndex, daysWithEvents, position == 0, previousSelectedDate, this.selectedDate);
    }

    public CalendarWeekViewAdapter getWeekViewAdapter() {
        return weekViewAdapter;
    }


    public void initSelectedDate(long selectedDate, long todayDate) {
        this.todayDate = todayDate;
        this.selectedDate = selectedDate;
        previousSelectedDate = selectedDate;
        // Selected and previous dates start out equal, and the shown week is the one holding
        // selectedDate.
        currentPageWeekStartDate = DateUtil.getWeekStartDate(selectedDate);
        weekViewAdapter.initSelectedDate(this, selectedDate);
    }

    public void onCalendarDailyBeansUpdated(final long weekBegin, final long weekEnd) {
        weekViewAdapter.updateAllPage(this, weekBegin, weekEnd, selectedDate);
    }


    /**
     * Returning false from both touch hooks means the pager never takes swipes itself; weeks
     * change through setCurrentItem calls such as the one in setSelectedDate.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public void onScrollToDate(long date) {
        // The old selection is saved before it is overwritten, so getPageUpdateParameter can hand
        // both dates to the adapter.
        previousSelectedDate = selectedDate;
        selectedDate = date;
        setSelectedDate(selectedDate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public void onWeekDateSelected(long weekStartDate, int position) {
        // The tapped day is weekStartDate plus the cell position in days, e.g. cell 3 is three
        // days after the week start. Both neighbouring pages are redrawn against this date before
        // it is stored, and the listener is skipped while a week change is still pending.
        Calendar calendar = DateUtil.getDateCalendar(weekStartDate);
        calendar.add(Calendar.DAY_OF_MONTH, position);

        //update left, right page
        updatePage(-1, false, calendar.getTimeInMillis());
        updatePage(1, false, calendar.getTimeInMillis());

        selectedDate = calendar.getTimeInMillis();
        previousSelectedDate = selectedDate;

        if (listener != null && !weekChanged) {
            listener.onDateSelected(selectedDate);
        }
    }

    public void setCalendarHeaderWeekLayout(CalendarHeaderWeekLayout headerDayItemGroup) {
        this.headerWeekLayout = headerDayItemGroup;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener onDateSelectedListener) {
        this.listener = onDateSelectedListener;
    }

    public OnPageSelectedListener onPageSelectedListener;


    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    public void setSelectedDate(long selectedDate) {
        long weekStartDate = DateUtil.getWeekStartDate(selectedDate);
        // A date outside the shown week raises weekChanged, which onPageSelected clears after the
        // week has moved.
        if (weekStartDate != currentPageWeekStartDate) {
            weekChanged = true;
        }

        // Rounding to the nearest whole week absorbs differences that are not an exact multiple of
        // a week, e.g. two weeks less one hour gives index 2. The result is then clamped to the
        // adapter's first and last pages.
        int index = (int) Math.round((double) (weekStartDate - weekViewAdapter.getStartDate()) / DateUtil.WEEK_IN_MILLIS);
        if (index < 0) {
            index = 0;
        }
        if (index > weekViewAdapter.getCount() - 1) {
            index = weekViewAdapter.getCount() - 1;
        }
        setCurrentItem(index, false);
        // When the week is unchanged, the adapter is given the new date directly; a new week is
        // handled in onPageSelected instead.
        if (currentPageWeekStartDate == weekStartDate) {
            weekViewAdapter.setSelectedDate(selectedDate);
        }
    }

    public enum ScrollDirection {
        INIT,
        FROM_LEFT,
        FROM_RIGHT,
        CURRENT_PAGE
    }

    public void setmCalendarItemsModelList(List<CalendarItemsModel> calendarItemsModelList) {
        this.calendarItemsModelList = calendarItemsModelList;
        boolean[] daysWithEvents = getDaysWithEvents(DateUtil.getWeekStartDate(selectedDate));
        // headerWeekLayout is dereferenced here, so setCalendarHeaderWeekLayout must be called
        // first; the dots shown are for the week holding selectedDate.
        headerWeekLayout.updateEventsDayColor(daysWithEvents);
    }

    public class WeekPageChangeListener implements OnPageChangeListener {

        private ScrollDirection direction;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //unused
        }

        @Override
        public void onPageSelected(int position) {
            // currentPageIndex still holds the old position here, so a smaller new position means
            // FROM_LEFT and a larger one FROM_RIGHT; the index is only updated at the end.
            if (currentPageIndex == position) {
                direction = ScrollDirection.CURRENT_PAGE;
            } else if (currentPageIndex > position) {
                direction = ScrollDirection.FROM_LEFT;
            } else {
                direction = ScrollDirection.FROM_RIGHT;
            }

            weekViewAdapter.updateRelativePage(position);
            // After a jump to another week, the week start comes from selectedDate; after a plain
            // page change it comes from the adapter's current page.
            if (weekChanged) {
                currentPageWeekStartDate = DateUtil.getWeekStartDate(selectedDate);
            } else {

                currentPageWeekStartDate = weekViewAdapter.getCurrentPageWeekStartDate();
            }

            // Every page is rebuilt against selectedDate before weekChanged is cleared.
            weekViewAdapter.updateAllPage(CalendarWeekViewPager.this, -1, -1, selectedDate);
            if (weekChanged) {
                weekViewAdapter.getCurrentPage().onPageSelected(weekChanged);
            }
            weekChanged = false;
            // A reselection at the same position is not reported; isRightScroll is true when the
            // new position is higher.
            if (onPageSelectedListener != null && direction != ScrollDirection.CURRENT_PAGE) {
                onPageSelectedListener.onPageSelected(direction == ScrollDirection.FROM_RIGHT, currentPageWeekStartDate);
            }
            currentPageIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //unused
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(long newDate);
    }

    public interface OnPageSelectedListener {
        void onPageSelected(boolean isRightScroll, long newDate);
    }

    public void updatePage(int offset, boolean isCurrentPage, long weekStart) {
        // The target week lies offset whole weeks from the shown one, e.g. -1 for the previous
        // page, and the third argument is handed on as the selected date. The header is always
        // refreshed with the shown week's event days, with offset == 0 telling it whether this is
        // the current page.
        Calendar c = DateUtil.getDateCalendar(currentPageWeekStartDate);
        c.add(Calendar.WEEK_OF_YEAR, offset);

        CalendarWeekViewAdapter.CalendarWeekViewpagerUpdateParameter parameter =
                getPageUpdateParameter(offset, c.getTimeInMillis(), weekStart);
        weekViewAdapter.updatePage(parameter, isCurrentPage);
        headerWeekLayout.setHeaderViewStatus(getDaysWithEvents(currentPageWeekStartDate), offset == 0, parameter.getTodayIndex());
    }

    public final boolean[] getDaysWithEvents(long weekStart) {
        // One flag per day counted from weekStart; all seven stay false when the item list is null
        // or empty.
        boolean[] daysWithEvents = new boolean[7];
        if (calendarItemsModelList != null && calendarItemsModelList.size() > 0) {
            for (int i = 0; i < 7; i++) {
                // A fresh Calendar in the default time zone for each day, so adding days follows
                // the calendar rather than fixed 24-hour steps.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(weekStart);
                calendar.add(Calendar.DAY_OF_MONTH, i);
                Date d = calendar.getTime();

                for (CalendarItemsModel calendarItemsModel : calendarItemsModelList) {
                    boolean isSameDate = false;

                    // All-day items count on any day within their start and end dates, while timed
                    // items count only on the day of their start timestamp. Both sides are reduced
                    // to dd/MM/yyyy so the time of day is ignored, e.g. an item starting at 14:30
                    // on the fourth day sets index 3.
                    if (calendarItemsModel.isAllDayEvent()) {
                        String startDate = calendarItemsModel.getStartDate();
                        String endDate = calendarItemsModel.getEndDate();

                        String currentDate = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(d, "dd/MM/yyyy");
                        isSameDate = CourseCalendarUtil.isWithinRange(startDate, endDate, currentDate, "dd/MM/yyyy");

                    } else {
                        Date date = CourseCalendarUtil.parseDate("dd/MM/yyyy",
                                CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(d, "dd/MM/yyyy"), true);
                        Date eventDate = CourseCalendarUtil.parseDate("dd/MM/yyyy",
                                CourseCalendarUtil.getDateAndTimeFromTimestamp(calendarItemsModel.getStartDate()).first, true);
                        isSameDate = (date.compareTo(eventDate) == 0);
                    }


                    // The first matching item ends the scan for this day; the false written for a
                    // miss just keeps the default.
                    if (isSameDate) {
                        daysWithEvents[i] = true;
                        break;
                    } else {
                        daysWithEvents[i] = false;
                    }
                }
            }
        }
        return daysWithEvents;
    }


}
