/*
 * Base type for a set of course times that share one repetition rule. Subclasses supply the type
 * code, the display lines and their own Parcel format. Ordering starts from the type: DAY, WEEK
 * and MONTH are 0, 1 and 2, and compareTo subtracts them, so a day group sorts before a month
 * group by 0 - 2 = -2.
 */
package com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.ax.AxStringResource;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stores course schedule times of a repeating group
 */
public abstract class CourseScheduleTimeGroup implements Comparable<CourseScheduleTimeGroup>{


    @CourseScheduleTimeGroup.TYPE
    public abstract int type();

    /**
     * interval of the repetition
     */
    protected int                         interval;
    /**
     * the actual date-day pairs
     */
    protected List<CourseScheduleTime>    courseScheduleTimes;

    public CourseScheduleTimeGroup() {
        this(1);
    }

    /**
     * Every constructor path ends here, so courseScheduleTimes is a non-null list after
     * construction. The no-argument constructor uses interval 1.
     */
    public CourseScheduleTimeGroup(int interval) {
        this.interval = interval;
        this.courseScheduleTimes = new ArrayList<>();
    }

    /**
     * format date times in a particular mode based on interval, start date and end date
     *
     * @return UI viewable String of the schedule date and time
     */
    public abstract List<AxStringResource> getStringResources(Context context);

    public boolean isMultipleTimes(Context context) {
        return false;
    }

    @Override
    public String toString() {
        // Each time is followed by " , ", including the last one.
        StringBuilder stringBuilder = new StringBuilder();
        if (CollectionUtil.isNotEmpty(this.courseScheduleTimes)) {
            for (CourseScheduleTime time : this.courseScheduleTimes) {
                stringBuilder.append(time.toString());
                stringBuilder.append(" , ");
            }
        } else {
            stringBuilder.append("empty");
        }
        return "CourseScheduleTimeGroup{" +
                "interval=" + this.interval +
                ", courseScheduleTimes= ["+ stringBuilder.toString() + "]" +
                '}';
    }

    /**
     * The source-retention IntDef limits type() results to these three constants for lint checks
     * only. Nothing enforces this at run time.
     */
    @IntDef(value = {DAY, WEEK, MONTH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE{}
    public static final int DAY = 0;
    public static final int WEEK = 1;
    public static final int MONTH = 2;

    @Override
    public int compareTo(@NonNull CourseScheduleTimeGroup o) {
        return this.type() - o.type();
    }

}
