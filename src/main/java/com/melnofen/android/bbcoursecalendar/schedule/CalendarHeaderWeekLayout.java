/*
 * Hosts the week pager and forwards event-dot flags to whichever week page the pager's adapter
 * reports as current. setHeaderViewStatus looks the pager up by id and caches that page.
 * updateEventsDayColor reuses the cached page, so setHeaderViewStatus must have run first.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnofen.android.bbcoursecalendar.R;

public class CalendarHeaderWeekLayout extends ConstraintLayout {

    /**
     * Page cached by setHeaderViewStatus; null before its first call.
     */
    public CalendarHeaderItemGroup currentPage;

    public CalendarHeaderWeekLayout(Context context) {
        super(context);
    }

    public CalendarHeaderWeekLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarHeaderWeekLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * set the event status of the current week page
     */
    public void setHeaderViewStatus(boolean[] show_day, boolean typeJump, int selectedDay) {
        CalendarWeekViewPager weekViewPager = (CalendarWeekViewPager) findViewById(R.id.calendar_week_view_pager);
        currentPage = weekViewPager.getWeekViewAdapter().getCurrentPage();
        currentPage.updateEvent(show_day);
    }

    /**
     * exposed for other outside calls
     */
    public void updateEventsDayColor(boolean[] eventColors) {
        currentPage.updateEvent(eventColors);
    }
}
