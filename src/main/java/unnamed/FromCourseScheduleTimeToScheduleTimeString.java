package unnamed;

import android.content.Context;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;
import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTimeWeekGroup;

import fj.F;

/**
 * A time of a week group as its start-to-end text; the group's line puts the weekdays in front.
 */
public final class FromCourseScheduleTimeToScheduleTimeString implements F {
    public final CourseScheduleTimeWeekGroup group;
    public final Context context;

    public FromCourseScheduleTimeToScheduleTimeString(CourseScheduleTimeWeekGroup group, Context context) {
        this.group = group;
        this.context = context;
    }

    @Override
    public Object f(final Object time) {
        return StringResourceMapper.timeResource(context, (CourseScheduleTime) time);
    }
}
