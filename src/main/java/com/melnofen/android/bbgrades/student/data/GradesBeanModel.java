/*
 * Wraps one CourseBeanModel as a grade list entry; course stays null until it is set.
 */
package com.melnofen.android.bbgrades.student.data;

public class GradesBeanModel {
    public CourseBeanModel course;

    public CourseBeanModel getCourse() {
        return course;
    }

    public void setCourse(CourseBeanModel course) {
        this.course = course;
    }
}
