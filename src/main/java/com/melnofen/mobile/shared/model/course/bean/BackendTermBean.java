/*
 * Keeps a plain Java copy of a native term's name, dates, availability, duration settings and two
 * indicator flags. The constructor copies all eight fields from a native term.
 * convertToNativeObject writes them back into a given native term, and toNativeObject does the
 * same on a newly allocated one. Strings are only written when non-null, while the three booleans
 * are always written.
 */
package com.melnofen.mobile.shared.model.course.bean;

import com.melnofen.mobile.shared.model.course.BackendTerm;

public class BackendTermBean {
    private String name;
    private String endDate;
    private String startDate;
    private boolean isAvailable;
    private String durationType;
    private String daysOfUse;
    private boolean pastDateIndicator;
    private boolean accomodationDateIndicator;

    /**
     * With a null or null-address term nothing is read, so strings stay null and the three
     * booleans stay false.
     */
    public BackendTermBean(BackendTerm nativeObject) {
        if (nativeObject != null && !nativeObject.isNull()) {
            this.name = nativeObject.GetName();
            this.endDate = nativeObject.GetEndDate();
            this.startDate = nativeObject.GetStartDate();
            this.isAvailable = nativeObject.GetIsAvailable();
            this.durationType = nativeObject.GetDurationType();
            this.daysOfUse = nativeObject.GetDaysOfUse();
            this.pastDateIndicator = nativeObject.GetPastDateIndicator();
            this.accomodationDateIndicator = nativeObject.GetAccomodationDateIndicator();
        }
    }

    public BackendTermBean() {

    }

    /**
     * Each null string is skipped, leaving the target's value in place, but the booleans carry no
     * null state and overwrite it. A bean built from a null native term therefore writes false to
     * availability and both indicators while changing no text fields.
     */
    public void convertToNativeObject(BackendTerm nativeObject) {
        if (getName() != null) {
            nativeObject.SetName(getName());
        }
        if (getEndDate() != null) {
            nativeObject.SetEndDate(getEndDate());
        }
        if (getStartDate() != null) {
            nativeObject.SetStartDate(getStartDate());
        }
        nativeObject.SetIsAvailable(isAvailable());
        if (getDurationType() != null) {
            nativeObject.SetDurationType(getDurationType());
        }
        if (getDaysOfUse() != null) {
            nativeObject.SetDaysOfUse(getDaysOfUse());
        }
        nativeObject.SetPastDateIndicator(isPastDateIndicator());
        nativeObject.SetAccomodationDateIndicator(isAccomodationDateIndicator());
    }

    public String getDaysOfUse() {
        return daysOfUse;
    }

    public String getDurationType() {
        return durationType;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getName() {
        return name;
    }

    public String getStartDate() {
        return startDate;
    }

    public boolean isAccomodationDateIndicator() {
        return accomodationDateIndicator;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public boolean isPastDateIndicator() {
        return pastDateIndicator;
    }

    public void setAccomodationDateIndicator(boolean accomodationDateIndicator) {
        this.accomodationDateIndicator = accomodationDateIndicator;
    }

    public void setDaysOfUse(String daysOfUse) {
        this.daysOfUse = daysOfUse;
    }

    public void setDurationType(String durationType) {
        this.durationType = durationType;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setIsAvailable(boolean isAvailable) {
        this.isAvailable = isAvailable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPastDateIndicator(boolean pastDateIndicator) {
        this.pastDateIndicator = pastDateIndicator;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * Allocates a fresh native term and fills it; any skipped null string keeps whatever the new
     * native object starts with.
     */
    public BackendTerm toNativeObject() {
        BackendTerm nativeObject = new BackendTerm();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }
}
