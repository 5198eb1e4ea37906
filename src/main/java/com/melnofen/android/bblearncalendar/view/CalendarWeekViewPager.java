/*
 * A paged strip of weeks that keeps one selected day and the week that contains it, and shows
 * per-day course colour dots taken from the date listener's prepareWeekEvents. A selection comes
 * in from code (setSelectedDate, onScrollToDate) or from a tap in the header (onWeekDateSelected).
 * Moving to another week sets pendingWeekChange and jumps the pager. PageChangeListener then
 * recomputes selectedWeekStart, refreshes every page through the adapter and clears the flag.
 * refreshPage dereferences headerLayout, so setCalendarHeaderWeekLayout must be called first.
 * initSelectedDate should run before any paging, because selectedWeekStart is the base for every
 * neighbouring-page calculation.
 */
package com.melnofen.android.bblearncalendar.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.melnofen.android.bblearncalendar.adapter.CalendarWeekViewAdapter;
import com.melnofen.android.bblearncalendar.util.CalendarContentDataHelper;
import com.melnofen.android.bblearnshared.util.RtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;
import com.melnofen.mobile.shared.model.calendar.bean.CalendarEventBean;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.student.consts.Constants;
import com.melnofen.mobile.student.model.calendar.bean.CalendarDailyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class CalendarWeekViewPager extends ViewPager implements CalendarHeaderItemGroup.OnWeekDateSelectedListener
{
    private CalendarWeekViewAdapter adapter;
    private OnDateSelectedListener dateSelectedListener;
    private OnPageSelectedListener pageSelectedListener;
    /**
     * Reference day for the per-week index: a week whose first day is 0..6 days from it (by
     * daysBetween) gets that index, any other week gets -1.
     */
    private long anchorDate = 0;
    /**
     * Set together with previousSelectedDate; the two differ only after onScrollToDate, and both
     * are handed to the adapter in each update parameter.
     */
    private long selectedDate;
    private long previousSelectedDate;
    /**
     * First day of the week holding the selection; shiftWeek offsets pages from this value.
     */
    private long selectedWeekStart;
    private CalendarHeaderWeekLayout headerLayout;
    // 是当前position的index，不是itemOffset
    private int currentPosition;
    // 区分是否cross week
    private boolean pendingWeekChange = true;

    public enum ScrollDirection{
        INIT,
        FROM_LEFT,
        FROM_RIGHT,
        CURRENT_PAGE
    }

    public CalendarWeekViewPager(Context context)
    {
        super(context);
        init();
    }

    public CalendarWeekViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    /**
     * Builds one colour per distinct course among the day's events, in event order, and returns
     * null for a null bean or a day without events. Example: events for courses 1, 2, 1 give an
     * array of length 3 holding two colours, which is then trimmed to length 2.
     */
    private String[] getDayCourseColors(CalendarDailyBean dailyBean){
        String[] dayCourseColor = null;
        if (dailyBean != null){
            ArrayList<CalendarEventBean> events = dailyBean.getCalendarEvents();
            if (CollectionUtil.isNotEmpty(events)) {
                dayCourseColor = new String[events.size()];
                ArrayList<String> courseIdList = new ArrayList<>(events.size());
                int index = 0;
                for (CalendarEventBean eventBean : events) {
                    CourseBean tmpCourseBasic = null;
                    // Only the listed event types resolve to a course; any other type leaves
                    // tmpCourseBasic null, so that event adds no colour.
                    Constants.CalendarEventType tmpType = Constants.CalendarEventType.getTypeFromValue(eventBean.getType());
                    switch (tmpType) {
                        case COURSEWORK:
                            if (eventBean.getCourseWork() != null) {
                                tmpCourseBasic = eventBean.getCourseWork().getCourse();
                            }
                            break;
                        case WIKI:
                            if (eventBean.getWiki() != null) {
                                tmpCourseBasic = eventBean.getWiki().getCourse();
                            }
                            break;
                        case BLOG:
                            if (eventBean.getBlog() != null) {
                                tmpCourseBasic = eventBean.getBlog().getCourse();
                            }
                            break;
                        case JOURNAL:
                            if (eventBean.getJournal() != null) {
                                tmpCourseBasic = eventBean.getJournal().getCourse();
                            }
                            break;
                        case DISCUSSIONGROUP:
                            if (eventBean.getGradedDiscussionGroup() != null) {
                                tmpCourseBasic = eventBean.getGradedDiscussionGroup().getCourse();
                            }
                            break;
                        case DISCUSSIONTHREAD:
                            if (eventBean.getGradedDiscussionThread() != null) {
                                tmpCourseBasic = eventBean.getGradedDiscussionThread().getCourse();
                            }
                            break;
                        case SELFANDPEER:
                            if (eventBean.getSelfAndPeer() != null) {
                                tmpCourseBasic = eventBean.getSelfAndPeer().getCourse();
                            }
                            break;
                    }
                    // Deduplicates by course id with a linear contains check, so a course counts
                    // once per day however many events it has.
                    if (tmpCourseBasic != null && !courseIdList.contains(tmpCourseBasic.getId())){
                        courseIdList.add(tmpCourseBasic.getId());
                        dayCourseColor[index] = CalendarContentDataHelper.getCourseColor(tmpCourseBasic);
                        index++;
                    }

                }
                if (index > 0){
                    dayCourseColor = Arrays.copyOf(dayCourseColor, index);
                }
            }
        }
        return dayCourseColor;
    }

    /**
     * Requests exactly seven days, from startDate to startDate plus six days. Colours are built
     * only when the listener returns exactly seven beans; otherwise, or when no listener is set,
     * the result is null.
     */
    private String[][] getWeekCourseColors(long startDate){
        String[][] weekCourseColors = null;
        if (dateSelectedListener != null){
            ArrayList<CalendarDailyBean> beans = dateSelectedListener.prepareWeekEvents(startDate, DateUtil.DAY_IN_MILLIS * 6L + startDate);
            if (CollectionUtil.isNotEmpty(beans) && beans.size() == 7){
                weekCourseColors = new String[7][];
                for (int i = 0; i < 7; i++){
                    weekCourseColors[i] = getDayCourseColors(beans.get(i));
                }
            }
        }
        return weekCourseColors;
    }

    private long shiftWeek(long startDate, int offsetWeek){
        Calendar calendar = DateUtil.getDateCalendar(startDate);
        // The sign flips under right-to-left layout, so an offset of -1 is the previous week in
        // left-to-right layout and the next week in right-to-left layout.
        calendar.add(Calendar.WEEK_OF_YEAR, RtlUtil.isRtl() ? -offsetWeek : offsetWeek);
        return calendar.getTimeInMillis();
    }

    private void init(){
        adapter = new CalendarWeekViewAdapter();
        // Seeds the last-seen position, so the first onPageSelected can tell which direction the
        // pager moved.
        currentPosition = adapter.getStartPosition();
        setOnPageChangeListener(new PageChangeListener());
        setAdapter(adapter);
    }

    private void notifyDateSelected(long selectDate){
        selectedDate = selectDate;
        previousSelectedDate = selectDate;
        CalendarAnimationLoggerHelper.log("onDateSelected", selectDate);
        // The listener is not called while a week change is pending.
        if (dateSelectedListener != null && !pendingWeekChange){
            dateSelectedListener.onDateSelected(selectDate);
        }
    }

    private void refreshPage(int itemPosition, long firstDayOfWeek, boolean isSyncDot, long forceSelectDate){
        CalendarWeekViewAdapter.CalendarWeekViewpagerUpdateParameter parameter = getPageUpdateParameter(itemPosition, firstDayOfWeek, forceSelectDate);
        adapter.updatePage(parameter, isSyncDot);
        // The header gets the colours of selectedWeekStart, not of the refreshed page's week,
        // along with the today index taken from the parameter.
        headerLayout.setHeaderViewStatus(getWeekCourseColors(selectedWeekStart), itemPosition == 0, parameter.getTodayIndex());
    }

    public CalendarWeekViewAdapter.CalendarWeekViewpagerUpdateParameter getPageUpdateParameter(int itemPosition, long firstDayOfWeek, long forceSelectDate){
        long time =  firstDayOfWeek;
        int index = (int) DateUtil.daysBetween(anchorDate, time);
        CalendarAnimationLoggerHelper.log("updatePage", forceSelectDate);
        int selectDateIndex = (int) DateUtil.daysBetween(forceSelectDate, time);
        // A week outside 0..6 days of anchorDate gets -1, so no day in it is marked.
        if(index<0||index>=7)
        {
            index=-1;
        }
        // Forced to -1 while a week jump is pending, so no day is highlighted until onPageSelected
        // finishes the move.
        if(selectDateIndex<0||selectDateIndex>=7||pendingWeekChange)
        {
            selectDateIndex=-1;
        }
        return CalendarWeekViewAdapter.createUpdateParameter(index, adapter.getPageIndexByOffset(itemPosition), time,
                selectDateIndex, getWeekCourseColors(time), itemPosition == 0, previousSelectedDate, selectedDate);
    }

    public CalendarWeekViewAdapter getWeekViewAdapter() {
        return adapter;
    }

    /**
     * Resets both dates and derives the week start before the adapter builds its pages from this
     * pager.
     */
    public void initSelectedDate(long selectedDate, long anchorDate) {
        this.anchorDate = anchorDate;
        this.selectedDate = selectedDate;
        previousSelectedDate = selectedDate;
        selectedWeekStart = DateUtil.getWeekStartDate(selectedDate);
        adapter.initSelectedDate(this, selectedDate);
    }


    public void onCalendarDailyBeansUpdated(long firstDate, long lastDate){
        // onPageSelected calls the same method with -1 for both bounds.
        adapter.updateAllPage(this, firstDate, lastDate, selectedDate);
    }

    public void onScrollToDate(long date) {
        // The old selection must be saved before it is overwritten.
        previousSelectedDate = selectedDate;
        selectedDate = date;
        setSelectedDate(date);
    }

    @Override
    public void onWeekDateSelected(long weekStartDate, int open) {
        Calendar calendar = DateUtil.getDateCalendar(weekStartDate);
        calendar.add(Calendar.DATE, open);
        updatePage(-1, false, calendar.getTimeInMillis());
        updatePage(1, false, calendar.getTimeInMillis());
        notifyDateSelected(calendar.getTimeInMillis());
    }

    public void setCalendarHeaderWeekLayout(CalendarHeaderWeekLayout headerWeekLayout) {
        headerLayout = headerWeekLayout;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        pageSelectedListener = listener;
    }

    public void setSelectedDate(long date) {

        // 判断是否跨周
        long tmpWeekStartDate = DateUtil.getWeekStartDate(date);

        if (tmpWeekStartDate != selectedWeekStart){
            pendingWeekChange = true;
        }

        // Rounding, not truncating, keeps a week slightly longer or shorter than WEEK_IN_MILLIS on
        // the right page. Example: a date three weeks after the adapter's start date gives
        // position 3, which is then clamped to the range 0..count-1.
        int targetPosition = (int) Math.round((double) (tmpWeekStartDate - adapter.getStartDate()) / DateUtil.WEEK_IN_MILLIS);

        if (targetPosition < 0){
            targetPosition = 0;
        }
        if (targetPosition > adapter.getCount() - 1){
            targetPosition = adapter.getCount() - 1;
        }
        CalendarAnimationLoggerHelper.log("newposition : "+ targetPosition);
        // Jumps without animation; when the position changes, the pager's onPageSelected callback
        // recomputes the week.
        setCurrentItem(targetPosition, false);
        // Within the same week, no page change is needed, so only the adapter's highlight moves
        // and pendingWeekChange stays untouched.
        if (selectedWeekStart == tmpWeekStartDate){
            // 同一周，直接设置调用adapter设置当前的选中日期
            adapter.setSelectedDate(date);
        }

    }

    /**
     * itemPosition is a week offset from selectedWeekStart, for example -1 or 1 for the
     * neighbouring pages.
     */
    public void updatePage(int itemPosition, boolean isSyncDot, long selectDate){
        long tmpFirstDate = shiftWeek(selectedWeekStart, itemPosition);
        refreshPage(itemPosition, tmpFirstDate, isSyncDot, selectDate);

    }

    public interface OnPageSelectedListener{
        void onPageSelected(boolean isFromRightToLeft, long selectedDate);
    }

    public interface OnDateSelectedListener{
        /**
         * prepareWeekEvents must return seven daily beans in day order for the colour dots to
         * appear.
         */
        void onDateSelected(long dateTime);
        ArrayList<CalendarDailyBean> prepareWeekEvents(long startTime, long endTime);
    }

    private class PageChangeListener implements OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // nothing
        }

        @Override
        public void onPageSelected(int position) {
            ScrollDirection scrollDirection;
            if (currentPosition == position){
                scrollDirection = ScrollDirection.CURRENT_PAGE;
            }
            else if (currentPosition > position) {
                // A lower position means the pager moved back; FROM_RIGHT is reported to the
                // listener as isFromRightToLeft = true.
                scrollDirection = ScrollDirection.FROM_LEFT;
            } else{
                scrollDirection = ScrollDirection.FROM_RIGHT;
            }

            getWeekViewAdapter().updateRelativePage(position);
            if (pendingWeekChange){
                // After a jump, the week is derived from the chosen date; after a swipe, it is
                // taken from the page now shown.
                selectedWeekStart = DateUtil.getWeekStartDate(selectedDate);
            }
            else{
                selectedWeekStart = getWeekViewAdapter().getCurrentPageWeekStartDate();
            }
            getWeekViewAdapter().updateAllPage(CalendarWeekViewPager.this, -1, -1, selectedDate);
            if (pendingWeekChange){
                getWeekViewAdapter().getCurrentPage().onPageSelected(pendingWeekChange);
            }
            // Clearing the flag here lets later same-week selections reach the date listener and
            // get a highlighted index.
            pendingWeekChange = false;
            if (pageSelectedListener != null && scrollDirection != ScrollDirection.CURRENT_PAGE){
                pageSelectedListener.onPageSelected(scrollDirection == ScrollDirection.FROM_RIGHT, selectedWeekStart);
            }
            currentPosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }
}
