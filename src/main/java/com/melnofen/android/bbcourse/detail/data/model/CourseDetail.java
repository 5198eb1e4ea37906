package com.melnofen.android.bbcourse.detail.data.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;
import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class CourseDetail implements Parcelable {

    /**
     * Factory for all instances. durationType must not be null or the constructor throws
     * NullPointerException; every other argument may be null.
     */
    public static CourseDetail createCourseDetail(@Nullable String dividerColor,
                                                  @Nullable List<Instructor> instructors,
                                                  @Nullable List<CourseSchedule> courseSchedules,
                                                  @Nullable Long startDate,
                                                  @Nullable Long endDate, DurationType durationType,
                                                  @Nullable String courseDescription) {
        return new AutoValue_CourseDetail(dividerColor, instructors, courseSchedules, startDate, endDate, durationType, courseDescription);
    }

    /**
     * The bar color of course.
     *
     * @return dividerColor;
     */

    @Nullable
    public abstract String dividerColor();

    /**
     * The instructor list of the course.
     *
     * @return the instructors.
     */
    @Nullable
    public abstract List<Instructor> instructors();

    /**
     * The course schedule list of the course.
     *
     * @return the course schedule list.
     * @see CourseSchedule
     */
    @Nullable
    public abstract List<CourseSchedule> courseSchedules();

    /**
     * The start date of the course.
     *
     * @return the start date.
     */
    @Nullable
    public abstract Long startDate();

    /**
     * The end date of the course.
     *
     * @return the end date.
     */
    @Nullable
    public abstract Long endDate();

    /**
     * The duration type of the course.
     *
     * @return the duration type.
     */
    public abstract CourseDetail.DurationType durationType();
    @Nullable
    public abstract String courseDescription();

    /**
     * mValue is a numeric code, separate from the ordinal: CUSTOM is 1 and TERM is 2. Parcels
     * store the constant name, not this code.
     */
    public enum DurationType {
        CUSTOM(1),
        TERM(2);
        int mValue;

        DurationType(int value) {
            this.mValue = value;
        }

        /**
         * Maps a numeric code to its type. Any unknown code, such as 0 or 3, falls back to CUSTOM
         * rather than failing.
         */
        public static DurationType fromValue(int value) {
            for (DurationType type : values()) {
                if (type.mValue == value) {
                    return type;
                }
            }
            return CUSTOM;
        }
    }
}
