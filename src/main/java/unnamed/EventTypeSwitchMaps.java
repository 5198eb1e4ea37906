/*
 * Maps enum ordinals to small 1-based case numbers, so a switch can branch on the array entry
 * instead of on the enum itself. Each array is sized from values().length at class initialization,
 * so every ordinal of the loaded enum is a valid index. Constants with no assignment keep the
 * default 0 and match no case. Each write sits in its own try block catching NoSuchFieldError, so
 * a constant missing from the enum at run time skips just that entry instead of failing the whole
 * static initializer.
 */
package unnamed;

import com.melnofen.android.bbcoursecalendar.schedule.week.constants.CalendarEventType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

// Ordinal lookup tables for switches over ContentType and CalendarEventType
public abstract class EventTypeSwitchMaps {
    /**
     * TEST maps to 1, ASSIGNMENT to 2 and SCORM to 3.
     */
    public static final int[] $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType = new int[ContentType.values().length];
    /**
     * Left without an initializer and allocated inside the static block, after the ContentType
     * entries are filled.
     */
    public static final int[] $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType;

    static {
        // An empty catch is deliberate: a missing constant leaves its slot at 0.
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.TEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.ASSIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$mobile$android$bbfoundation$data$coursecontent$ContentType[ContentType.SCORM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // PERSONAL through ORGANISATION take 1 to 6 in the order below.
        $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType = new int[CalendarEventType.values().length];
        try {
            $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType[CalendarEventType.PERSONAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType[CalendarEventType.OFFICE_HOURS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType[CalendarEventType.SCHEDULE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType[CalendarEventType.COURSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType[CalendarEventType.INSTITUTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$blackboard$android$bbcoursecalendar$schedule$week$constants$CalendarEventType[CalendarEventType.ORGANISATION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
