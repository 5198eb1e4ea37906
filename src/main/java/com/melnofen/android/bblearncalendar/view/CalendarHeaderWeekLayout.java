package com.melnofen.android.bblearncalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarHeaderWeekLayout extends LinearLayout{

    public LinearLayout headerRow;
    public CalendarHeaderItemGroup weekItemGroup;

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
     * The first two children of this layout should be headerRow and CalendarWeekViewPager
     */
    public final void findViews() {
        // Child 0 must be a LinearLayout and child 1 a CalendarWeekViewPager. The current page is
        // re-fetched on each call, so it follows page changes.
        headerRow = (LinearLayout) getChildAt(0);
        weekItemGroup = ((CalendarWeekViewPager) getChildAt(1)).getWeekViewAdapter().getCurrentPage();

    }

    /**
     * Update the enabled states for header item and corresponding date cell of the week item
     *
     * @param eventColors     event colors of the days of the week
     * @param updateHeaderRow whether update the header row
     * @param selectedIndex   selected day index, -1 when none
     */
    public final void updateEnabledStates(String[][] eventColors, boolean updateHeaderRow, int selectedIndex) {
        // Null headerRow or colors change nothing. eventColors and headerRow need at least
        // DAYS_OF_WEEK entries.
        if (headerRow != null && eventColors != null) {
            for (int i = 0; i < CalendarHeaderItemGroup.DAYS_OF_WEEK; i++) {
                // The header cell and its week cell always get opposite states: a day with events
                // has its header enabled and its week cell disabled.
                if (null != eventColors[i]) {
                    if (updateHeaderRow)
                        headerRow.getChildAt(i).setEnabled(true);
                    weekItemGroup.getItemGroup().getChildAt(i).setEnabled(false);
                } else {
                    if (updateHeaderRow)
                        headerRow.getChildAt(i).setEnabled(false);
                    weekItemGroup.getItemGroup().getChildAt(i).setEnabled(true);
                }
            }
            if (updateHeaderRow) {
                // The selected day gets the same treatment as an event day, but only when the
                // header row is updated.
                if (selectedIndex != -1) {
                    headerRow.getChildAt(selectedIndex).setEnabled(true);
                    weekItemGroup.getItemGroup().getChildAt(selectedIndex).setEnabled(false);
                }
            }
        }
    }

    /**
     * Update the header UI when week view is shown
     *
     * @param eventColorBeans event colors data
     * @param updateHeaderRow whether to update header row
     * @param selectedIndex   selected day index, -1 when none
     */
    public void setHeaderViewStatus(String[][] eventColorBeans, boolean updateHeaderRow, int selectedIndex) {
        findViews();
        updateEnabledStates(eventColorBeans, updateHeaderRow, selectedIndex);
    }
}
