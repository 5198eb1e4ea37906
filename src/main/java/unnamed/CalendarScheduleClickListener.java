/*
 * Turns a click into a month change on the schedule fragment, with mode setting the flag passed to
 * changeMonth.
 */
package unnamed;

import android.view.View;

import com.melnofen.android.bbcoursecalendar.CourseCalendarScheduleFragment;

public final class CalendarScheduleClickListener implements View.OnClickListener {
   public final CourseCalendarScheduleFragment fragment;
   public final int mode;

    public CalendarScheduleClickListener(final CourseCalendarScheduleFragment fragment, final int mode) {
       this.mode = mode;
       this.fragment = fragment;
    }

    public final void onClick(final View view) {
       switch (this.mode) {
          // Mode 0 passes false and every other value passes true, so any mode other than 0 acts
          // like 1.
          case 0:
             CourseCalendarScheduleFragment.changeMonth(this.fragment, false);
             return;
          default:
             CourseCalendarScheduleFragment.changeMonth(this.fragment, true);
             return;
       }
    }
}
