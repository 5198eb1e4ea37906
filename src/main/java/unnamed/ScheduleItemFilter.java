/*
 * Filters calendar items for a course calendar schedule fragment, reading the fragment's selected
 * date and item-type flags on every call. Kind 0 keeps an item only if it falls on the selected
 * day and passes the type flags. Any other kind applies the type flags alone. Both branches return
 * a Boolean.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.CourseCalendarScheduleFragment;
import com.melnofen.android.bbcoursecalendar.model.items.CalendarItemsModel;
import com.melnofen.android.bbcoursecalendar.model.util.CourseCalendarUtil;

import java.util.Calendar;

import rx.functions.Func1;

public final class ScheduleItemFilter implements Func1 {
    public final int kind;
    public final CourseCalendarScheduleFragment fragment;

    public ScheduleItemFilter(CourseCalendarScheduleFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        Boolean bool;
        switch (this.kind) {
            case 0:
                CalendarItemsModel calendarItemsModel = (CalendarItemsModel) obj;
                Calendar calendar = Calendar.getInstance();
                CourseCalendarScheduleFragment courseCalendarScheduleFragment = this.fragment;
                // The selected day is formatted as dd/MM/yyyy so it can be compared with day
                // strings and passed to isWithinRange with that pattern.
                calendar.setTimeInMillis(courseCalendarScheduleFragment.selectedDateMillis);
                String stringInSpecifiedDateOrTimeFormat = CourseCalendarUtil.getStringInSpecifiedDateOrTimeFormat(calendar.getTime(), "dd/MM/yyyy");
                String startDay = CourseCalendarUtil.getDateAndTimeFromTimestamp(calendarItemsModel.getStartDate()).first;
                String endDay = CourseCalendarUtil.getDateAndTimeFromTimestamp(calendarItemsModel.getEndDate()).first;
                // All-day events match when isWithinRange places the selected day between their
                // start and end. Other items match only when their start day string equals the
                // selected day, so a timed item spanning several days passes only on its start
                // day.
                if (calendarItemsModel.isAllDayEvent() ? !CourseCalendarUtil.isWithinRange(calendarItemsModel.getStartDate(), calendarItemsModel.getEndDate(), stringInSpecifiedDateOrTimeFormat, "dd/MM/yyyy") : !stringInSpecifiedDateOrTimeFormat.equals(startDay)) {
                    bool = Boolean.FALSE;
                } else {
                    boolean includeDue = courseCalendarScheduleFragment.includeDueItems;
                    // Type rule: with neither flag set nothing passes, and with both set every
                    // item passes. With only includeDueItems, only due items pass; with only
                    // includeGradedItems, only items that are not due pass.
                    bool = (includeDue || courseCalendarScheduleFragment.includeGradedItems) && (includeDue && courseCalendarScheduleFragment.includeGradedItems || includeDue == CourseCalendarUtil.isDueItem(calendarItemsModel));
                }
                return bool;
            default:
                CalendarItemsModel calendarItem = (CalendarItemsModel) obj;
                CourseCalendarScheduleFragment scheduleFragment = this.fragment;
                boolean includeDueItems = scheduleFragment.includeDueItems;
                // Applies the same type rule as kind 0, without the date check.
                return (includeDueItems || scheduleFragment.includeGradedItems) && (includeDueItems && scheduleFragment.includeGradedItems || includeDueItems == CourseCalendarUtil.isDueItem(calendarItem));
        }
    }
}
