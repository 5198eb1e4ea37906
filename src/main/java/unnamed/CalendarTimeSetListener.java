/*
 * Takes a time picked in a TimePickerDialog, applies it to a shared Calendar and writes it into
 * the add-event dialog as the start or the end, as chosen by pickerType. When the change leaves
 * the end at or before the start, the other bound is moved to restore the order. Its labels are
 * refreshed, and so are the dates that depend on it.
 */
package unnamed;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;

import java.util.Calendar;

public final class CalendarTimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final CalendarAddEventDialog dialog;
  public final Calendar calendar;
  /**
   * Compared case-insensitively with "start" and "end"; for any other value only the calendar's
   * hour and minute change.
   */
  public final String pickerType;

  public CalendarTimeSetListener(final CalendarAddEventDialog dialog, final Calendar calendar,
      final String pickerType) {
    this.dialog = dialog;
    this.calendar = calendar;
    this.pickerType = pickerType;
  }

  @Override
  public final void onTimeSet(final TimePicker view, final int hourOfDay, final int minute) {
    final Calendar calendar = this.calendar;
    // Only the hour and minute are replaced, so the result keeps whatever date the calendar
    // already holds.
    calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
    calendar.set(Calendar.MINUTE, minute);
    final String pickerType = this.pickerType;
    final boolean equalsIgnoreCase = pickerType.equalsIgnoreCase("start");
    final CalendarAddEventDialog dialog = this.dialog;
    if (equalsIgnoreCase) {
      dialog.startTime = calendar.getTime();
      dialog.startTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
              dialog.startTime, "h:mm a"));
      // An end equal to or before the new start becomes roundToNextWholeHour(start, 1). The end
      // date is set to that same instant so that its date label matches.
      if (dialog.endTime.before(dialog.startTime) || dialog.startTime.compareTo(dialog.endTime) == 0) {
        dialog.endTime = CourseCalendarUtil.roundToNextWholeHour(dialog.startTime, 1);
        dialog.endTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
                dialog.endTime, "h:mm a"));
        dialog.endDate = dialog.endTime;
        dialog.endDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
                dialog.endDate, "MM/dd/yy"));
      }
    } else if (pickerType.equalsIgnoreCase("end")) {
      dialog.endTime = calendar.getTime();
      dialog.endTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
              dialog.endTime, "h:mm a"));
      if (dialog.endTime.before(dialog.startTime) || dialog.startTime.compareTo(dialog.endTime) == 0) {
        // The mirrored case pulls the start back with roundToNextWholeHour(end, -1). The start
        // date, the weekday selection and the end-by date are then recomputed from it.
        dialog.startTime = CourseCalendarUtil.roundToNextWholeHour(dialog.endTime, -1);
        dialog.startTimeText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
                dialog.startTime, "h:mm a"));
        dialog.startDate = dialog.startTime;
        // The weekday is read from the recomputed start time.
        final Calendar startCalendar = (Calendar) calendar.clone();
        // A clone is used so that the shared calendar, which still holds the picked end time, is
        // not moved to the new start.
        startCalendar.setTime(dialog.startDate);
        final int dayOfWeek = startCalendar.get(Calendar.DAY_OF_WEEK);
        dialog.selectWeekday(dayOfWeek);
        dialog.startDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
                dialog.startDate, "MM/dd/yy"));
        // The end-by date for occurrences is recomputed from the new start date with
        // roundToNextDay at offset 1.
        dialog.endByDate = CourseCalendarUtil.roundToNextDay(dialog.startDate, 1);
        dialog.occurrenceDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(
                dialog.endByDate, "MM/dd/yy"));
      }
    }
  }
}
