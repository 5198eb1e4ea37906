/*
 * Applies a day chosen in the date picker to the add-event dialog. The three date fields share one
 * Calendar, and each listener writes its day into it before reading back a Date. Every date shown
 * is formatted as MM/dd/yy.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.melnofen.android.bbcoursecalendar.addevent.CalendarAddEventDialog;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;

import java.util.Calendar;

/**
 * Writes the picked day into the shared calendar, then updates the dialog's start, end or end-by
 * date depending on dateType. A start moved past the end carries the end along with it.
 */
public final class DatePickListener implements DatePickerDialog.OnDateSetListener {
    public final CalendarAddEventDialog dialog;
    public final Calendar calendar;
    public final String dateType;

    public DatePickListener(CalendarAddEventDialog dialog, Calendar calendar, String dateType) {
        this.dialog = dialog;
        this.calendar = calendar;
        this.dateType = dateType;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Only year, month and day are replaced, so the calendar keeps its time of day. The month
        // is zero-based as DatePicker reports it, which matches Calendar.MONTH.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The match ignores case, so "Start" also counts as a start. Any other dateType leaves the
        // dialog untouched, even though the calendar has already changed.
        if (dateType.equalsIgnoreCase("start")) {
            dialog.startDate = calendar.getTime();
            dialog.startDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(dialog.startDate, "MM/dd/yy"));
            // An end on the 5th with the start moved to the 7th moves the end to the 7th. After
            // this, endDate and startDate refer to the same Date instance.
            if (dialog.endDate != null && dialog.endDate.before(dialog.startDate)) {
                dialog.endDate = dialog.startDate;
                dialog.endDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(dialog.endDate, "MM/dd/yy"));
            }
        } else if (dateType.equalsIgnoreCase("end")) {
            dialog.endDate = calendar.getTime();
            dialog.endDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(dialog.endDate, "MM/dd/yy"));
        } else if (dateType.equalsIgnoreCase("endBy")) {
            dialog.endByDate = calendar.getTime();
            dialog.occurrenceDateText.setText(CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(dialog.endByDate, "MM/dd/yy"));
        }
    }
}
