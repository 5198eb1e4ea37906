/*
 * Supplies the calendar pager's pages: a schedule page always, plus a due-dates page when the
 * arguments flag an ultra instance. Titles are resolved once in the constructor, and their count
 * fixes getCount. Because of that, getItemImpl and getPageTitle should only get positions below
 * that count. Returning POSITION_NONE lets notifyDataSetChanged, called from dataUpdated, rebuild
 * every page.
 */
package com.melnofen.android.bbcoursecalendar.view;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.bbcoursecalendar.CourseCalendarScheduleFragment;
import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.duedates.CalendarDueDateFragment;

public class CalendarViewPagerAdapter extends ViewPagerBaseAdapter {

    public final int pageCount;
    public final String[] pageTitles;
    public final Bundle arguments;

    public CalendarViewPagerAdapter(FragmentManager fm, Bundle arguments, Context context) {
        super(fm);
        this.arguments = arguments;

        if (arguments.containsKey("is_ultra_instance")
                && arguments.getBoolean("is_ultra_instance")) {
            // If ultra instance show both tabs
            pageTitles = new String[] {
                    context.getString(R.string.bbduedates_Schedule), context.getString(R.string.duedates_component_name_ax)};
            pageCount = pageTitles.length;
        } else {
            // Otherwise just show schedule
            pageTitles = new String[] { context.getString(R.string.bbduedates_Schedule) };
            pageCount = pageTitles.length;
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItemImpl(int position) {
        // Only position 0 receives the shared arguments; any other position gets a due-dates
        // fragment built without them.
        if (position == 0) {
            // Calendar Schedule Fragment/View
            return CourseCalendarScheduleFragment.newInstance(arguments);
        } else {
            // Calendar Due Dates Fragment View
            return new CalendarDueDateFragment();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every existing page as changed, so the pager recreates them after a data update
        // instead of keeping old fragments.
        return POSITION_NONE;
    }

    @Override
    public void dataUpdated(Object o) {
        notifyDataSetChanged();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or past pageCount throws ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }
}
