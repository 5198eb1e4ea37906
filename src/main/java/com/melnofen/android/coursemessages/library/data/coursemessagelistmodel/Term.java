/*
 * Holds a course term's year, identifier, name, days of use and start and end dates, all as
 * nullable wrapper or String fields with plain getters and setters. Nothing validates them, so a
 * getter returns null for any field never set, and dates are stored exactly as given.
 */
package com.melnofen.android.coursemessages.library.data.coursemessagelistmodel;

@SuppressWarnings("ALL")
public class Term {
    public Integer academicYear;
    public String id;
    public Integer daysOfUse;
    public Long endDate;
    public String name;
    public Long startDate;

    public Integer getAcademicYear() { return academicYear; }
    public void setAcademicYear(Integer academicYear) { this.academicYear = academicYear; }

    public Integer getDaysOfUse() { return daysOfUse; }
    public void setDaysOfUse(Integer daysOfUse) { this.daysOfUse = daysOfUse; }

    public Long getEndDate() { return endDate; }
    public void setEndDate(Long endDate) { this.endDate = endDate; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name;}

    public Long getStartDate() { return startDate; }
    public void setStartDate(Long startDate) { this.startDate = startDate; }
}
