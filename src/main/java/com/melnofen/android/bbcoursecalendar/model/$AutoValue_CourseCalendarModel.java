/*
 * Holds the four values of a CourseCalendarModel in final fields and supplies the accessors,
 * toString, equals and hashCode that the abstract class declares. The constructor is the one entry
 * point for values. It rejects a null courseType but lets dueEvent and courseName be null, and
 * equals and hashCode treat those two nulls the same way, so instances with matching values, nulls
 * included, compare equal and hash alike.
 */
package com.melnofen.android.bbcoursecalendar.model;

import androidx.annotation.Nullable;

import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;

abstract class $AutoValue_CourseCalendarModel extends CourseCalendarModel {

    public final DueEvent dueEvent;
    public final ContentType courseType;
    public final String courseName;
    public final boolean hiddenFromStudent;

    public $AutoValue_CourseCalendarModel(
            @Nullable DueEvent dueEvent,
            ContentType courseType,
            @Nullable String courseName,
            boolean hiddenFromStudent) {
        this.dueEvent = dueEvent;
        // Only courseType is checked here; a null due event or course name passes without error
        // and is handled later by the null-aware comparisons.
        if (courseType == null) {
            throw new NullPointerException("Null courseType");
        }
        this.courseType = courseType;
        this.courseName = courseName;
        this.hiddenFromStudent = hiddenFromStudent;
    }

    @Nullable
    @Override
    public final DueEvent dueEvent() {
        return dueEvent;
    }

    @Override
    public final ContentType courseType() {
        return courseType;
    }

    @Nullable
    @Override
    public final String courseName() {
        return courseName;
    }

    @Override
    public final boolean hiddenFromStudent() {
        return hiddenFromStudent;
    }

    @Override
    public final String toString() {
        return "CourseCalendarModel{"
            + "dueEvent=" + dueEvent + ", "
            + "courseType=" + courseType + ", "
            + "courseName=" + courseName + ", "
            + "hiddenFromStudent=" + hiddenFromStudent
            + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The comparison accepts any CourseCalendarModel, not just this subclass, and reads the
        // other side through its accessors. A null field on this side matches only a null on the
        // other side.
        if (o instanceof CourseCalendarModel) {
            CourseCalendarModel that = (CourseCalendarModel) o;
            return ((this.dueEvent == null) ? (that.dueEvent() == null) : this.dueEvent.equals(that.dueEvent()))
                 && (this.courseType.equals(that.courseType()))
                 && ((this.courseName == null) ? (that.courseName() == null) : this.courseName.equals(that.courseName()))
                 && (this.hiddenFromStudent == that.hiddenFromStudent());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in as h = (h * 1000003) ^ fieldHash. A null field counts as 0, and
        // the boolean counts as 1231 or 1237, the values Boolean.hashCode uses. Int overflow
        // simply wraps, which is harmless for a hash.
        int h = 1;
        h *= 1000003;
        h ^= (dueEvent == null) ? 0 : this.dueEvent.hashCode();
        h *= 1000003;
        h ^= courseType.hashCode();
        h *= 1000003;
        h ^= (courseName == null) ? 0 : this.courseName.hashCode();
        h *= 1000003;
        h ^= hiddenFromStudent ? 1231 : 1237;
        return h;
    }

}
