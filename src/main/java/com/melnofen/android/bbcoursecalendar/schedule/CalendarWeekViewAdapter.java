/*
 * Pages through a range of weeks while reusing three CalendarHeaderItemGroup views, mapping each
 * pager position to a slot by position modulo three. updateAllPage widens the known week range,
 * recounts the pages and asks the pager to update the slots that overlap the given range.
 * updatePage applies one CalendarWeekViewpagerUpdateParameter to a slot's data and, on request,
 * its display. init must run before any page lookup because the slot list starts empty, and
 * mRelativePage tracks which slot is current.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.melnofen.mobile.android.bbfoundation.util.DateUtil;

import java.util.ArrayList;

public class CalendarWeekViewAdapter extends PagerAdapter {

    /**
     * Value holder passed to CalendarHeaderItemGroup.doUpdateData; mPageIndex is a slot from 0 to
     * 2, not a pager position.
     */
    public static class CalendarWeekViewpagerUpdateParameter {

        protected int mTodayIndex;
        protected int mPageIndex;
        protected long mWeekStartDate;
        protected int mSelectedIndex;
        protected boolean[] mEventColors;
        protected boolean mIsCurrentPage;
        protected long mLastSelectedDate;
        protected long mSelectedDate;

        public boolean[] getEventColors() {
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

    public static final int REAL_PAGE_COUNT = 3;
    /**
     * Slot of the current page; 1 is the middle of the three slots until updateRelativePage moves
     * it.
     */
    protected int mRelativePage = 1;
    protected Context mContext;
    protected ArrayList<CalendarHeaderItemGroup> mCalendarWeekViews = new ArrayList<>(REAL_PAGE_COUNT);
    protected int mItemCount = 0;
    /**
     * Starting at the extreme values lets the first range's min and max replace them.
     */
    protected long mStartDate = Long.MAX_VALUE;
    protected long mEndDate = 0L;

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public int getCount() {
        return mItemCount;
    }

    public CalendarHeaderItemGroup getCurrentPage() {
        return mCalendarWeekViews.get(mRelativePage);
    }

    public long getCurrentPageWeekStartDate() {
        return getCurrentPage().getWeekStartDate();
    }

    /**
     * Slot at an offset from the current one, wrapped into 0 to 2; for example, with current slot
     * 0 and offset -1, (0 - 1 + 3) % 3 = 2.
     */
    public int getPageIndexByOffset(int offset) {
        int index = 0;
        index = (mRelativePage + offset + REAL_PAGE_COUNT) % REAL_PAGE_COUNT;
        return index;
    }

    /**
     * Java's % keeps the sign of the dividend, so negative results are shifted up; position 7 maps
     * to slot 1 and -1 to slot 2.
     */
    public int getRelativePosition(int position) {
        int relativePosition = position % REAL_PAGE_COUNT;
        if (relativePosition < 0) {
            relativePosition += REAL_PAGE_COUNT;
        }
        return relativePosition;
    }

    public long getStartDate() {
        return mStartDate;
    }

    public int getStartPosition() {
        return 0;
    }

    /**
     * Creates the three reusable pages and makes the pager their date-selection listener.
     */
    public void init(CalendarWeekViewPager viewPager) {
        mContext = viewPager.getContext();
        for (int i=0; i<REAL_PAGE_COUNT; ++i) {
            CalendarHeaderItemGroup weekPage = new CalendarHeaderItemGroup(viewPager.getContext(), null);
            weekPage.setWeekDateSelectedListener(viewPager);
            mCalendarWeekViews.add(weekPage);
        }
    }

    public void initSelectedDate(CalendarWeekViewPager viewPager, long selectedDate) {
        init(viewPager);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each slot serves many positions, so the page is detached from any previous parent before
        // being added.
        int relativePosition = getRelativePosition(position);
        CalendarHeaderItemGroup page = mCalendarWeekViews.get(relativePosition);
        if (page.getParent() != null) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page, 0);
        return page;
    }

    public boolean isInfiniteLoop() {
        return false;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    /**
     * A -1 bound means no range, and every page counts as inside. Otherwise a page is inside when
     * its week, from its start to six days later, touches the range; a week starting the day after
     * endDate is outside.
     */
    public boolean isWeekDateBetween(CalendarHeaderItemGroup weekPage, long startDate, long endDate) {
        if (startDate == -1 || endDate == -1) {
            return true;
        }
        long weekStartDate = weekPage.getWeekStartDate();
        if (weekStartDate > endDate || weekStartDate + DateUtil.DAY_IN_MILLIS * 6 < startDate) {
            return false;
        }
        return true;
    }

    /**
     * set the current pager date
     */
    public void setSelectedDate(long mDate) {
        mCalendarWeekViews.get(mRelativePage).setSelectedDate(mDate);
    }

    public void updateAllPage(CalendarWeekViewPager viewPager, long startDate, long endDate, long selectedDate) {
        boolean resetAllChild = false;
        // Both bounds are snapped to their week starts through the middle-of-day millis, then
        // merged into the accumulated range, which only grows.
        if (startDate != -1 && endDate != -1) {
            startDate = DateUtil.getMiddleDateMills(startDate);
            endDate = DateUtil.getMiddleDateMills(endDate);
            startDate = DateUtil.getWeekStartDate(startDate);
            endDate = DateUtil.getWeekStartDate(endDate);
            mStartDate = Math.min(startDate, mStartDate);
            mEndDate = Math.max(endDate, mEndDate);

            // Weeks between the accumulated starts, plus one for the first week; starts three
            // weeks apart give 4 pages.
            int weekCount = (int)(Math.abs(mEndDate - mStartDate)/DateUtil.WEEK_IN_MILLIS) + 1;
            if (weekCount != mItemCount) {
                mItemCount = weekCount;
                notifyDataSetChanged();
                resetAllChild = true;
            }
        }

        // Slots 0, 1 and 2 are passed to the pager as offsets -1, 0 and 1.
        for (int i=0; i<REAL_PAGE_COUNT; ++i) {
            if (isWeekDateBetween(mCalendarWeekViews.get(i), startDate, endDate)) {
                viewPager.updatePage(i - 1, true, selectedDate);
            }
        }

        // After the page count changes, the pager is asked to select the date again.
        if (resetAllChild) {
            viewPager.setSelectedDate(selectedDate);
        }
    }

    /**
     * Applies data to the parameter's slot; the display is redrawn only when asked, using the
     * parameter's current-page flag.
     */
    public void updatePage(CalendarWeekViewpagerUpdateParameter param, boolean needRefreshDisplay) {
        CalendarHeaderItemGroup weekPager = mCalendarWeekViews.get(param.mPageIndex);
        weekPager.doUpdateData(param);
        if(needRefreshDisplay) {
            weekPager.doUpDateUI(param.mIsCurrentPage);
        }
    }

    /**
     * Records the slot of the pager position that became current.
     */
    public void updateRelativePage(int position) {
        int relativePosition = getRelativePosition(position);
        mRelativePage = relativePosition;
    }

    public static CalendarWeekViewpagerUpdateParameter createUpdateParameter(int todayIndex, int pageIndex
            , long weekStartDate, int selectedIndex, boolean[] eventColors, boolean isCurrentPage, long lastSelectedDate, long selectedDate) {
        CalendarWeekViewpagerUpdateParameter param = new CalendarWeekViewpagerUpdateParameter();
        param.mTodayIndex = todayIndex;
        param.mPageIndex = pageIndex;
        param.mWeekStartDate = weekStartDate;
        param.mSelectedIndex = selectedIndex;
        param.mEventColors = eventColors;
        param.mIsCurrentPage = isCurrentPage;
        param.mLastSelectedDate = lastSelectedDate;
        param.mSelectedDate = selectedDate;
        return param;
    }

}
