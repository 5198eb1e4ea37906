/*
 * Supplies a ViewPager with week header views, reusing three CalendarHeaderItemGroup instances for
 * every position by taking the position modulo three. init must run before anything that reads the
 * list, since it creates the three views and registers the pager as their date listener.
 * updateAllPage widens the stored start and end weeks, sets the page count to the number of weeks
 * spanned, and asks the pager to refresh each of the three views whose week overlaps the given
 * range. mRelativePage records which of the three views is current; setSelectedDate,
 * getCurrentPage and getPageIndexByOffset read it.
 */
package com.melnofen.android.bblearncalendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melnofen.android.bblearncalendar.view.CalendarAnimationLoggerHelper;
import com.melnofen.android.bblearncalendar.view.CalendarHeaderItemGroup;
import com.melnofen.android.bblearncalendar.view.CalendarWeekViewPager;
import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.util.ArrayList;

public class CalendarWeekViewAdapter extends PagerAdapter {
    public static final int REAL_PAGE_COUNT = 3;
    /**
     * Filled by init with exactly REAL_PAGE_COUNT views; every other method indexes into it and
     * fails if init has not run.
     */
    public ArrayList<CalendarHeaderItemGroup> mCalendarWeekViews;
    /**
     * Index of the current view among the three; it starts at 1, the middle one.
     */
    public int mRelativePage = 1;
    public Context mContext;
    public int mItemCount = 0;
    /**
     * Starts at Long.MAX_VALUE, and mEndDate starts at 0, so the first min and max in
     * updateAllPage take the given dates as they are.
     */
    public long mStartDate = Long.MAX_VALUE;
    public long mEndDate = 0;

    public CalendarWeekViewAdapter() {
        mCalendarWeekViews = new ArrayList<CalendarHeaderItemGroup>(REAL_PAGE_COUNT);
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative index is shifted up: -1 % 3 is -1,
     * which becomes 2, while 4 maps to 1.
     */
    public int getRelativePosition(int index) {
        index = index % REAL_PAGE_COUNT;
        if (index < 0) {
            index = index + REAL_PAGE_COUNT;
        }
        return index;
    }

    public boolean isInfiniteLoop() {
        return false;
    }

    public int getStartPosition() {
        return 0;
    }


    @Override
    public int getCount() {
        return mItemCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Selects the view by the parameter's page index directly, not through mRelativePage. Data is
     * recalculated before any redraw, and the redraw is skipped when doUpdateUI is false.
     */
    public void updatePage(CalendarWeekViewpagerUpdateParameter updateParameter, boolean doUpdateUI) {
        CalendarHeaderItemGroup tmpCalendarWeekView = this.mCalendarWeekViews.get(updateParameter.getPageIndex());
        //算数据，对应关系
        tmpCalendarWeekView.doUpdateData(updateParameter);
        //重新绘制界面
        if (doUpdateUI) {
            tmpCalendarWeekView.doUpDateUI(updateParameter.isCurrentPage());
        }
    }

    public void updateRelativePage(int newPosition) {
        this.mRelativePage = this.getRelativePosition(newPosition);
    }

    public static CalendarWeekViewpagerUpdateParameter createUpdateParameter(int todayIndex, int pageIndex, long currentPageWeekStartDate, int selectedIndex, final String[][] eventColors, boolean isCurrentPage,
                                                                             long lastSelectedDate, long selectedDate) {
        CalendarWeekViewpagerUpdateParameter tmpParameter = new CalendarWeekViewpagerUpdateParameter();
        tmpParameter.mTodayIndex = todayIndex;
        tmpParameter.mPageIndex = pageIndex;
        tmpParameter.mWeekStartDate = currentPageWeekStartDate;
        tmpParameter.mSelectedIndex = selectedIndex;
        tmpParameter.mEventColors = eventColors;
        tmpParameter.mIsCurrentPage = isCurrentPage;
        tmpParameter.mLastSelectedDate = lastSelectedDate;
        tmpParameter.mSelectedDate = selectedDate;
        return tmpParameter;
    }

    public static class CalendarWeekViewpagerUpdateParameter {
        public int mTodayIndex;
        public int mPageIndex;
        public long mWeekStartDate;
        public int mSelectedIndex;
        public String[][] mEventColors;
        public boolean mIsCurrentPage = false;
        public long mLastSelectedDate;
        public long mSelectedDate;

        public String[][] getEventColors() {
            return mEventColors;
        }

        public long getLastSelectedDate() {
            return mLastSelectedDate;
        }

        public int getPageIndex() {
            return mPageIndex;
        }

        public long getSelectedDate() {
            return mSelectedDate;
        }

        public int getSelectedIndex() {
            return mSelectedIndex;
        }

        public int getTodayIndex() {
            return mTodayIndex;
        }

        public long getWeekStartDate() {
            return mWeekStartDate;
        }

        public boolean isCurrentPage() {
            return mIsCurrentPage;
        }
    }

    /**
     * Delegates to init; the view list is built there.
     */
    public void initSelectedDate(CalendarWeekViewPager pager, long selectDate){
        this.init(pager);
    }

    /**
     * Calling this twice would add three more views, leaving six in the list.
     */
    public void init(CalendarWeekViewPager pager) {
        mContext = pager.getContext();
        for (int i = 0; i < REAL_PAGE_COUNT; i++) {
            CalendarHeaderItemGroup tmpWeekView = new CalendarHeaderItemGroup(pager.getContext(), null);
            tmpWeekView.setWeekDateSelectedListener(pager);
            this.mCalendarWeekViews.add(tmpWeekView);
        }
    }

    /**
     * Only the current view, chosen by mRelativePage, receives the date.
     */
    public void setSelectedDate(long selectDate) {
        this.mCalendarWeekViews.get(this.mRelativePage).setSelectedDate(selectDate);
    }

    public long getCurrentPageWeekStartDate() {
        return this.getCurrentPage().getWeekStartDate();
    }

    public long getStartDate() {
        return mStartDate;
    }

    /**
     * Adding REAL_PAGE_COUNT keeps the sum non-negative for offsets down to -3. With mRelativePage
     * 0 and offset -1 the result is (0 - 1 + 3) % 3 = 2.
     */
    public int getPageIndexByOffset(int index) {
        int itemCount = REAL_PAGE_COUNT;
        return (mRelativePage + index + itemCount) % itemCount;
    }

    public CalendarHeaderItemGroup getCurrentPage() {
        return this.mCalendarWeekViews.get(this.mRelativePage);
    }

    /**
     * A startDate or endDate of -1 skips the range and count update, and every view is then
     * treated as overlapping.
     */
    public void updateAllPage(CalendarWeekViewPager pager, long startDate, long endDate, long currentSelectedDate) {
        boolean needUpdateStartDate = false;
        if (startDate != -1 && endDate != -1) {
            // Both ends are snapped to the start of their week, so the range only ever grows by
            // whole weeks.
            startDate = DateUtil.getWeekStartDate(DateUtil.getMiddleDateMills(startDate));
            endDate = DateUtil.getWeekStartDate(DateUtil.getMiddleDateMills(endDate));
            mStartDate = Math.min(startDate, mStartDate);
            mEndDate = Math.max(endDate, mEndDate);
            // Counts the weeks inclusively: start and end in the same week give 1, and an end two
            // weeks later gives 2 + 1 = 3.
            int newItemCount = (int) (Math.abs(mEndDate - mStartDate) / DateUtil.WEEK_IN_MILLIS) + 1;
            CalendarAnimationLoggerHelper.log("selectedDate : " + DateUtil.getLongDate(currentSelectedDate, mContext));
            // The pager is notified only when the count changes, and the selected date is then set
            // again after the pages are refreshed.
            if (newItemCount != mItemCount) {
                mItemCount = newItemCount;
                notifyDataSetChanged();
                needUpdateStartDate = true;
            }
            CalendarAnimationLoggerHelper.log("start date : " + DateUtil.getLongDate(startDate, mContext));
            CalendarAnimationLoggerHelper.log("local start Date : " + DateUtil.getLongDate(mStartDate, mContext));
            CalendarAnimationLoggerHelper.log("end Date : " + DateUtil.getLongDate(endDate, mContext));
            CalendarAnimationLoggerHelper.log("local endDate : " + DateUtil.getLongDate(mEndDate, mContext));
        }

        for (int i = 0; i < REAL_PAGE_COUNT; i++) {
            CalendarHeaderItemGroup calendarHeaderItemGroup = mCalendarWeekViews.get(i);
            if (isWeekDateBetween(calendarHeaderItemGroup, startDate, endDate)) {
                // The loop index is shifted by one, so views 0, 1 and 2 are passed to the pager as
                // -1, 0 and 1.
                pager.updatePage(i - 1, true, currentSelectedDate);
            }
        }
        if (needUpdateStartDate) {
            pager.setSelectedDate(currentSelectedDate);
        }
    }

    /**
     * Treats the view's week as running from its start to six days later and reports overlap
     * unless that span ends before startDate or begins after endDate.
     */
    public boolean isWeekDateBetween(CalendarHeaderItemGroup calendarHeaderItemGroup, long startDate, long endDate) {
        if (startDate != -1 && endDate != -1) {
            long weekStartDate = calendarHeaderItemGroup.getWeekStartDate();
            return !((weekStartDate > endDate) || ((weekStartDate + 6 * DateUtil.DAY_IN_MILLIS) < startDate));
        } else {
            return true;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int relativePosition = getRelativePosition(position);
        CalendarHeaderItemGroup calendarHeaderItemGroup = mCalendarWeekViews.get(relativePosition);
        if (calendarHeaderItemGroup.getParent() != null) {
            ((ViewGroup) calendarHeaderItemGroup.getParent()).removeView(calendarHeaderItemGroup);
        }
        container.addView(calendarHeaderItemGroup, 0);
        return calendarHeaderItemGroup;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

}
