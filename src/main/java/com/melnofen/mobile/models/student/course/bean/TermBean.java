/*
 * Mirrors a native Term as three optional strings, two long dates and an access flag. The string
 * fields are written only when they are non-null. The dates and the flag are written on every
 * call, because a primitive has no unset state. Merging a partly filled bean into an existing Term
 * therefore still replaces its dates and flag.
 */
package com.melnofen.mobile.models.student.course.bean;

import com.melnofen.mobile.models.student.course.Term;

/**
 * Java copy of the native Term. The constructor reads each field once; toNativeObject builds a new
 * native object from the fields.
 */
public class TermBean {
    private String id;
    private String name;
    private String description;
    private long startDate;
    private long endDate;
    private boolean courseTermAccessible;

    public TermBean() {
    }

    public TermBean(Term nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.id = nativeObject.GetId();
        this.name = nativeObject.GetName();
        this.description = nativeObject.GetDescription();
        // The dates are copied as raw longs with no unit conversion, and nothing checks that
        // startDate is not after endDate.
        this.startDate = nativeObject.GetStartDate();
        this.endDate = nativeObject.GetEndDate();
        this.courseTermAccessible = nativeObject.GetCourseTermAccessible();
    }

    public void convertToNativeObject(Term nativeObject) {
        if (this.id != null) {
            nativeObject.SetId(this.id);
        }
        if (this.name != null) {
            nativeObject.SetName(this.name);
        }
        if (this.description != null) {
            nativeObject.SetDescription(this.description);
        }
        // Suppose a bean is made with the no-arg constructor and only its name is set. Writing it
        // into a Term whose dates are 500 and 900 changes the name, sets both dates to 0 and sets
        // the flag to false.
        nativeObject.SetStartDate(this.startDate);
        nativeObject.SetEndDate(this.endDate);
        nativeObject.SetCourseTermAccessible(this.courseTermAccessible);
    }

    public Term toNativeObject() {
        // Starting from a new Term means the skipped null strings come out as native defaults
        // rather than stale values.
        Term nativeObject = new Term();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the stored long unchanged, which is 0 if the value was never read or set.
     */
    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isCourseTermAccessible() {
        return courseTermAccessible;
    }

    public void setCourseTermAccessible(boolean courseTermAccessible) {
        this.courseTermAccessible = courseTermAccessible;
    }
}
