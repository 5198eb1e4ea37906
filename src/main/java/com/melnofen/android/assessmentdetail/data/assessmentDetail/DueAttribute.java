/*
 * Detail attribute for a due item, holding a due time, a due status and three due-date flags. The
 * constructor sets its build type to DETAIL_ATTRIBUTE_DUE, so each instance carries that type from
 * creation.
 */
package com.melnofen.android.assessmentdetail.data.assessmentDetail;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;

public class DueAttribute extends DetailItemAttribute {
    public long dueTime;
    public AssessmentAttribute.State dueStatus;

    public boolean dueDateEnforced;
    public boolean prohibitNewAttempts;
    public boolean dueDateAccommodation;

    public DueAttribute(){
        this.setBuildType(DETAIL_ATTRIBUTE_DUE);
    }

    public boolean IsDueDateEnforced(){return  dueDateEnforced;}

    public boolean IsProhibitNewAttempts(){return prohibitNewAttempts;}

    public void SetEnableDueDateAccommodation(boolean enabled){dueDateAccommodation = enabled;}

    public void SetIsProhibitNewAttempts(boolean prohibit){prohibitNewAttempts = prohibit;}

    /**
     * Only reads dueDateAccommodation. SetEnableDueDateAccommodation is the writer. All three
     * flags default to false until set.
     */
    public boolean enableDueDateAccommodation(){return dueDateAccommodation;}

    public AssessmentAttribute.State getDueStatus() {
        return dueStatus;
    }

    public long getDueTime() {
        return dueTime;
    }

    public void setDueStatus(AssessmentAttribute.State dueStatus) {
        this.dueStatus = dueStatus;
    }

    public void setDueTime(long dueTime) {
        this.dueTime = dueTime;
    }

    /**
     * Lower-case setter for dueDateEnforced, paired with the capitalised getter IsDueDateEnforced.
     */
    public void setIsDueDateEnforced(boolean enforced){dueDateEnforced = enforced;}
}
