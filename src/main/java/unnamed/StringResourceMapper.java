package unnamed;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.R;
import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.util.CourseScheduleUtil;

import fj.F;

/**
 * Merged functions chosen by a case number, used by the course schedule groups.
 * 0, 1: a time as its start-to-end text (the day and month groups show no weekday per time).
 * 2, 3: joins two texts (times, or weekdays) with the schedule's separator; curried for foldLeft1.
 */
public final class StringResourceMapper implements F {
    public final Context context;
    public final int type;

    public StringResourceMapper(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Object f(final Object value) {
        switch (type) {
            case 0:
            case 1:
                return timeResource(context, (CourseScheduleTime) value);
            case 2:
            case 3:
                return new HashedValue(context, R.string.bbfoundation_course_schedule_util_time_separator).f((AxStringResource) value);
            default:
                throw new IllegalStateException("Unknown function " + type);
        }
    }

    /**
     * The start-to-end text of a time, without its weekday.
     */
    public static AxStringResource timeResource(Context context, CourseScheduleTime time) {
        return CourseScheduleUtil.getStartToEndTimeResource(context,
                new CourseScheduleTime(null, time.getStartTimeOfDay(), time.getEndTimeOfDay()));
    }
}
