/*
 * Registers the due-dates screen as a navigation component that shows the calendar view-pager
 * fragment with loading, under a localized title and the name "due_dates".
 */
package com.melnofen.android.bblearncalendar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melnofen.android.appkit.navigation.BaseFragmentComponentImpl;
import com.melnofen.android.bblearncalendar.fragment.CalendarContentViewPagerFragmentWithLoading;

public class DueDatesComponent extends BaseFragmentComponentImpl {
    public static final String COMPONENT_NAME = "due_dates";

    @Override
    public int getComponentTitleRes(){
        return R.string.duedates_component_name_ax;
    }

    @NonNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return CalendarContentViewPagerFragmentWithLoading.class;
    }
}
