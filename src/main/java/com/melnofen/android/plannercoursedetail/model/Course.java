/*
 * Holds one course's identifier, name, description, abbreviation, catalog number, department and
 * credit value as mutable fields with getters and setters. It can also be passed between Android
 * components through a Parcel. writeToParcel and the Parcel constructor form a pair that must keep
 * the same field order, and CREATOR is the entry point Android uses to rebuild instances. equals
 * and hashCode both cover all seven fields, so two courses with the same values act as the same
 * key in maps and sets.
 */
package com.melnofen.android.plannercoursedetail.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Course implements Parcelable {
    private String idStr;
    private String name;
    private String descriptionStr;
    private String abbreviation;
    private String catalogNo;
    private String department;
    /**
     * Boxed rather than primitive so an absent credit value can be null. It is the only field
     * written with writeValue instead of writeString.
     */
    private Double credits;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public Course() {
        super();
    }

    public String getIdStr() {
        return idStr;
    }

    public void setIdStr(String idStr) {
        this.idStr = idStr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getCatalogNo() {
        return catalogNo;
    }

    public void setCatalogNo(String catalogNo) {
        this.catalogNo = catalogNo;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public Double getCredits() {
        return credits;
    }

    public void setCredits(Double credits) {
        this.credits = credits;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof rather than a getClass comparison, so a subclass instance can compare equal
        // to a Course.
        if (!(o instanceof Course)) return false;

        Course course = (Course) o;

        // Each field check treats two nulls as equal and a null against a non-null as different.
        if (getIdStr() != null ? !getIdStr().equals(course.getIdStr()) : course.getIdStr() != null) return false;
        if (getName() != null ? !getName().equals(course.getName()) : course.getName() != null) return false;
        if (getDescriptionStr() != null ? !getDescriptionStr().equals(course.getDescriptionStr()) : course.getDescriptionStr() != null)
            return false;
        if (getAbbreviation() != null ? !getAbbreviation().equals(course.getAbbreviation()) : course.getAbbreviation() != null)
            return false;
        if (getCatalogNo() != null ? !getCatalogNo().equals(course.getCatalogNo()) : course.getCatalogNo() != null)
            return false;
        if (getDepartment() != null ? !getDepartment().equals(course.getDepartment()) : course.getDepartment() != null)
            return false;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN values match.
        return getCredits() != null ? getCredits().equals(course.getCredits()) : course.getCredits() == null;

    }

    @Override
    public int hashCode() {
        // Null fields add 0. Each step multiplies the running result by 31 before adding the next
        // field's hash, so field order affects the result. It uses the same fields as equals,
        // which keeps the two consistent.
        int result = getIdStr() != null ? getIdStr().hashCode() : 0;
        result = 31 * result + (getName() != null ? getName().hashCode() : 0);
        result = 31 * result + (getDescriptionStr() != null ? getDescriptionStr().hashCode() : 0);
        result = 31 * result + (getAbbreviation() != null ? getAbbreviation().hashCode() : 0);
        result = 31 * result + (getCatalogNo() != null ? getCatalogNo().hashCode() : 0);
        result = 31 * result + (getDepartment() != null ? getDepartment().hashCode() : 0);
        result = 31 * result + (getCredits() != null ? getCredits().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Course{" +
                "mIdStr='" + idStr + '\'' +
                ", mName='" + name + '\'' +
                ", mDescriptionStr='" + descriptionStr + '\'' +
                ", mAbbreviation='" + abbreviation + '\'' +
                ", mCatalogNo='" + catalogNo + '\'' +
                ", mDepartment='" + department + '\'' +
                ", mCredits=" + credits +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in Course(Parcel); adding or reordering a
        // field in only one of them shifts every later value. writeString accepts null.
        dest.writeString(this.idStr);
        dest.writeString(this.name);
        dest.writeString(this.descriptionStr);
        dest.writeString(this.abbreviation);
        dest.writeString(this.catalogNo);
        dest.writeString(this.department);
        // writeValue stores a type tag ahead of the number, which lets a null credit value survive
        // the round trip.
        dest.writeValue(this.credits);
    }

    protected Course(Parcel in) {
        this.idStr = in.readString();
        this.name = in.readString();
        this.descriptionStr = in.readString();
        this.abbreviation = in.readString();
        this.catalogNo = in.readString();
        this.department = in.readString();
        // readValue returns Object, so this cast relies on the matching writeValue having stored a
        // Double or null.
        this.credits = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name when unparceling a Course, for example from
     * Intent extras.
     */
    public static final Parcelable.Creator<Course> CREATOR = new Parcelable.Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            // Elements start as null for the caller to fill.
            return new Course[size];
        }
    };
}
