/*
 * Runnable that, when run, reports the end of a header cell's animation to the motion listener the
 * cell holds at that moment, and does nothing if the cell has none.
 */
package com.melnofen.android.bbcoursecalendar.schedule;

public final class CalendarHeaderCellAnimationEndTask implements Runnable {

    public final CalendarHeaderCellView headerCell;

    public CalendarHeaderCellAnimationEndTask(CalendarHeaderCellView headerCell) {
        this.headerCell = headerCell;
    }

    @Override
    public final void run() {
        CalendarHeaderCellView.OnCalendarHeaderItemMotionListener motionListener = headerCell.motionListener;
        if (motionListener != null) {
            motionListener.onCalendarHeaderItemAnimationEnd(headerCell);
        }
    }
}
