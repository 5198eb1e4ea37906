/*
 * Defines the immutable value type for one calendar row built from a DueEvent, plus a lookup from
 * due-event types to display string resources. create derives every field from the event.
 * getStateString lazily builds a shared type-to-resource map on its first call and answers later
 * calls from that map.
 */
package com.melnofen.android.bbcoursecalendar.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.auto.value.AutoValue;

import java.util.HashMap;

/**
 * course calendar model
 */
@AutoValue
public abstract class CourseCalendarModel implements Parcelable {

    /**
     * Both dueEvent and its attribute are dereferenced, so neither may be null. The row is hidden
     * from students when the attribute's state is HIDDEN or when it reports a warning, so a
     * visible item that has a warning still gets hiddenFromStudent = true.
     */
    public static CourseCalendarModel create(DueEvent dueEvent) {
        ContentAttribute attribute = dueEvent.attribute();
        boolean hiddenFromStudent = attribute.getStateType() == StateType.HIDDEN || attribute.isWarning();
        return new AutoValue_CourseCalendarModel(dueEvent, dueEvent.getType(), attribute.getTitle(), hiddenFromStudent);
    }

    @StringRes
    public static synchronized int getStateString(DueEvent.Type type) {
        if (stateStrings == null) {
            HashMap<DueEvent.Type, Integer> strings = new HashMap<>();
            strings.put(DueEvent.Type.DUE_SOON, R.string.bbcourse_calendar_course_state_due_soon);
            strings.put(DueEvent.Type.COMING_UP, R.string.bbcourse_calendar_course_state_coming_up);

            stateStrings = strings;
        }

        Integer res = stateStrings.get(type);
        if (res == null) {
            Logr.error(TAG, "un support state [" + type.toString() + "]");
            res = R.string.bbcourse_calendar_course_state_due_soon;
        }

        return res;
    }

    @Nullable
    public abstract DueEvent dueEvent();

    public abstract ContentType courseType();

    @Nullable
    public abstract String courseName();

    public abstract boolean hiddenFromStudent();

    private static final String TAG = "com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel";
    /**
     * Null until the first getStateString call fills it.
     */
    public static HashMap<DueEvent.Type, Integer> stateStrings;
}
