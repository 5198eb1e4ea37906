package unnamed;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;

import fj.F;
import fj.Ordering;

/**
 * Merged functions chosen by a case number, used by the course schedule groups.
 * 21: keeps the time groups that are set.
 * 22, 23, 25: keep the times that are set and have a start and an end.
 * 24: the key a time is grouped under: the time itself (times group by their start and end).
 * 26: orders times by start and end, then by weekday, so only a time repeated on the same day is
 * dropped as a duplicate.
 * 27: keeps the text resources that are set.
 */
public final class DueEventFunctions implements F {
    public final int type;

    public DueEventFunctions(int type) {
        this.type = type;
    }

    @Override
    public Object f(final Object value) {
        switch (type) {
            case 21:
            case 27:
                return value != null;
            case 22:
            case 23:
            case 25: {
                CourseScheduleTime time = (CourseScheduleTime) value;
                return time != null && time.getStartTimeOfDay() != null && time.getEndTimeOfDay() != null;
            }
            case 24:
                return value;
            case 26: {
                final CourseScheduleTime first = (CourseScheduleTime) value;
                return (F<Object, Ordering>) other -> {
                    CourseScheduleTime second = (CourseScheduleTime) other;
                    int compare = first.compareTo(second);
                    if (compare == 0) {
                        compare = Integer.compare(CourseScheduleTime.getWeekdayValue(first.getDayOfWeek()),
                                CourseScheduleTime.getWeekdayValue(second.getDayOfWeek()));
                    }
                    return Ordering.fromInt(compare);
                };
            }
            default:
                throw new IllegalStateException("Unknown function " + type);
        }
    }
}
