/*
 * Lookup table from a DayOfWeek ordinal to a case number, running from Sunday as 1 through
 * Saturday as 7, for switches over that enum. The array is sized from values() when the class
 * loads, so any constant not listed keeps the value 0.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseScheduleTime;

public abstract class DayOfWeekSwitchMap {
    /**
     * Indexing by ordinal() keeps the case numbers fixed even if the enum's declaration order
     * changes; Monday always maps to 2 wherever it sits.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek = new int[CourseScheduleTime.DayOfWeek.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent from the enum at run time
        // throws NoSuchFieldError for that entry only. The remaining days are still filled in.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Sunday.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Monday.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Tuesday.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Wednesday.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Thursday.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Friday.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$bbcourse$data$schedule$CourseScheduleTime$DayOfWeek[CourseScheduleTime.DayOfWeek.Saturday.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
