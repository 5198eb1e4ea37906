/*
 * Extends the profile bean with instructor data: a primary flag and office-hour start and end
 * values held as longs. The constructor first runs the parent constructor on the same native
 * Instructor, then reads the three extra fields. Conversion back runs the parent's
 * convertToNativeObject first and then writes the three extra values.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.Instructor;

public class InstructorBean extends ProfileBean {
    /**
     * The status of the primary instructor.
     */
    private boolean isPrimary;

    /**
     * The start time of the office hours.
     */
    private long startOfOfficeHour;

    /**
     * The end time of the office hours.
     */
    private long endOfOfficeHour;

    public boolean isPrimary() {
        return isPrimary;
    }

    public long getEndOfOfficeHour() {
        return endOfOfficeHour;
    }

    public long getStartOfOfficeHour() {
        return startOfOfficeHour;
    }

    public void setIsPrimary(boolean isPrimary) {
        this.isPrimary = isPrimary;
    }

    public void setEndOfOfficeHour(long endOfOfficeHour) {
        this.endOfOfficeHour = endOfOfficeHour;
    }

    public void setStartOfOfficeHour(long startOfOfficeHour) {
        this.startOfOfficeHour = startOfOfficeHour;
    }

    public InstructorBean() {

    }

    /**
     * The three extra fields are read only when instructorObj is non-null and isNull() is false.
     * Otherwise they stay false and 0.
     */
    public InstructorBean(Instructor instructorObj) {
        super(instructorObj);
        if (instructorObj != null && !instructorObj.isNull()) {
            this.isPrimary = instructorObj.GetIsPrimary();
            this.startOfOfficeHour = instructorObj.GetStartOfOfficeHour();
            this.endOfOfficeHour = instructorObj.GetEndOfOfficeHour();
        }
    }

    /**
     * Overrides the parent to return an Instructor, so callers receive the subtype with the
     * instructor fields filled in as well.
     */
    @Override
    public Instructor toNativeObject() {
        Instructor nativeObject = new Instructor();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    /**
     * All three values are written unconditionally, so a bean whose office hours were never set
     * writes 0 for both the start and the end.
     */
    public void convertToNativeObject(Instructor nativeObject) {
        super.convertToNativeObject(nativeObject);

        nativeObject.SetIsPrimary(this.isPrimary());
        nativeObject.SetStartOfOfficeHour(this.getStartOfOfficeHour());
        nativeObject.SetEndOfOfficeHour(this.getEndOfOfficeHour());
    }
}
