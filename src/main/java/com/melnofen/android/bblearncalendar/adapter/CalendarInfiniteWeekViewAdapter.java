/*
 * Serves a week pager from a small cached set of week views behind a large fixed page count, so
 * the user can swipe far in either direction. Each pager position is mapped through
 * getRelativePosition to one cached view, and date updates refresh the first three cached views at
 * pager offsets -1, 0 and 1.
 */
package com.melnofen.android.bblearncalendar.adapter;

import android.view.ViewGroup;

import com.melnofen.android.bblearncalendar.view.CalendarHeaderItemGroup;
import com.melnofen.android.bblearncalendar.view.CalendarWeekViewPager;

/**
 * 无限循环Week View adapter
 */
public class CalendarInfiniteWeekViewAdapter extends CalendarWeekViewAdapter {
    /**
     * Total virtual page count; only a few real views back it.
     */
    public static final int PAGE_COUNT = 10000;
    /**
     * Starting page near the middle of the range, so there is room to swipe both ways.
     */
    public static final int START_POSITION = 4998;

    @Override
    public boolean isInfiniteLoop() {
        return true;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int relativePosition = getRelativePosition(position);
        // The view is reused across many positions, so it may still be attached elsewhere; it is
        // detached first because adding a view that already has a parent throws.
        CalendarHeaderItemGroup headerItemGroup = mCalendarWeekViews.get(relativePosition);
        if (headerItemGroup.getParent() != null) {
            ((ViewGroup) headerItemGroup.getParent()).removeView(headerItemGroup);
        }
        container.addView(headerItemGroup, 0);
        return headerItemGroup;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public int getStartPosition() {
        return START_POSITION;
    }

    @Override
    public void initSelectedDate(CalendarWeekViewPager weekViewPager, long selectedDate) {
        // Calls init first, then refreshes the pages with -1 for both bounds, then jumps straight
        // to the start page shifted by mRelativePage with no animation.
        init(weekViewPager);

        updateAllPage(weekViewPager, -1, -1, selectedDate);

        int pagerPosition = START_POSITION + mRelativePage;
        weekViewPager.setCurrentItem(pagerPosition, false);
    }

    @Override
    public void updateAllPage(CalendarWeekViewPager weekViewPager, long minDate, long maxDate, long selectedDate) {
        // Index j of mCalendarWeekViews maps to pager offset j - 1: 0 gives -1, 1 gives 0, 2 gives
        // 1. The list needs at least three views.
        for (int j = 0; j < 3; j++) {
            CalendarHeaderItemGroup itemGroup = mCalendarWeekViews.get(j);
            if (isWeekDateBetween(itemGroup, minDate, maxDate)) {
                weekViewPager.updatePage(j - 1, true, selectedDate);
            }
        }
    }
}
