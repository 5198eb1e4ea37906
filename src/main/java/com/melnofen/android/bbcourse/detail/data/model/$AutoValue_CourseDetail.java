/*
 * Immutable value holder behind CourseDetail: the constructor stores seven course fields,
 * rejecting only a null duration type, and the accessors, equals, hashCode and toString all read
 * those same fields. equals accepts any CourseDetail and reads the other side through its
 * accessors, so the comparison does not depend on the other object's concrete class. Subclasses
 * add Parcel writing on top of this state.
 */
package com.melnofen.android.bbcourse.detail.data.model;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.bbcourse.data.schedule.CourseSchedule;

import java.util.List;

abstract class $AutoValue_CourseDetail extends CourseDetail {

  public final String dividerColor;

  /**
   * The list reference is kept as passed, not copied, so later changes the caller makes to that
   * list show up in the accessors, equals and hashCode.
   */
  public final List<Instructor> instructors;

  public final List<CourseSchedule> courseSchedules;

  public final Long startDate;

  public final Long endDate;

  public final DurationType durationType;

  public final String courseDescription;

  public $AutoValue_CourseDetail(
      String dividerColor,
      List<Instructor> instructors,
      List<CourseSchedule> courseSchedules,
      Long startDate,
      Long endDate,
      DurationType durationType,
      @Nullable String courseDescription) {
    this.dividerColor = dividerColor;
    this.instructors = instructors;
    this.courseSchedules = courseSchedules;
    this.startDate = startDate;
    this.endDate = endDate;
    // durationType is the one required field; this check lets equals and hashCode use it without a
    // null guard, while every other field is handled null-aware.
    if (durationType == null) {
      throw new NullPointerException("Null durationType");
    }
    this.durationType = durationType;
    this.courseDescription = courseDescription;
  }

  @Nullable
  @Override
  public final String dividerColor() {
    return dividerColor;
  }

  @Nullable
  @Override
  public final List<Instructor> instructors() {
    return instructors;
  }

  @Nullable
  @Override
  public final List<CourseSchedule> courseSchedules() {
    return courseSchedules;
  }

  @Nullable
  @Override
  public final Long startDate() {
    return startDate;
  }

  @Nullable
  @Override
  public final Long endDate() {
    return endDate;
  }

  @Override
  public final DurationType durationType() {
    return durationType;
  }

  @Nullable
  @Override
  public final String courseDescription() {
    return courseDescription;
  }

  @Override
  public final String toString() {
    // Nulls print as the word null and lists print through their own toString, for example
    // CourseDetail{dividerColor=null, ..., durationType=TERM, ...}.
    return "CourseDetail{"
         + "dividerColor=" + dividerColor + ", "
         + "instructors=" + instructors + ", "
         + "courseSchedules=" + courseSchedules + ", "
         + "startDate=" + startDate + ", "
         + "endDate=" + endDate + ", "
         + "durationType=" + durationType + ", "
         + "courseDescription=" + courseDescription
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CourseDetail counts, not only this class; two fields match when both are null or when
    // equals on this side's value returns true.
    if (o instanceof CourseDetail) {
      CourseDetail that = (CourseDetail) o;
      return ((this.dividerColor == null) ? (that.dividerColor() == null) : this.dividerColor.equals(that.dividerColor()))
           && ((this.instructors == null) ? (that.instructors() == null) : this.instructors.equals(that.instructors()))
           && ((this.courseSchedules == null) ? (that.courseSchedules() == null) : this.courseSchedules.equals(that.courseSchedules()))
           && ((this.startDate == null) ? (that.startDate() == null) : this.startDate.equals(that.startDate()))
           && ((this.endDate == null) ? (that.endDate() == null) : this.endDate.equals(that.endDate()))
           && (this.durationType.equals(that.durationType()))
           && ((this.courseDescription == null) ? (that.courseDescription() == null) : this.courseDescription.equals(that.courseDescription()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and then XORing in the
    // field's hash, with null counting as 0, and int overflow simply wraps. Field order matters,
    // so swapping two fields changes the result, and the set of fields must stay in step with
    // equals.
    int h = 1;
    h *= 1000003;
    h ^= (dividerColor == null) ? 0 : this.dividerColor.hashCode();
    h *= 1000003;
    h ^= (instructors == null) ? 0 : this.instructors.hashCode();
    h *= 1000003;
    h ^= (courseSchedules == null) ? 0 : this.courseSchedules.hashCode();
    h *= 1000003;
    h ^= (startDate == null) ? 0 : this.startDate.hashCode();
    h *= 1000003;
    h ^= (endDate == null) ? 0 : this.endDate.hashCode();
    h *= 1000003;
    h ^= this.durationType.hashCode();
    h *= 1000003;
    h ^= (courseDescription == null) ? 0 : this.courseDescription.hashCode();
    return h;
  }

}
