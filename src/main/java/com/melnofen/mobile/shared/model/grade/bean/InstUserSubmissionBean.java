/*
 * Holds the data of an InstUserSubmission native object as a plain Java object and converts
 * between the two. The copy constructor reads each native getter and wraps every nested native
 * value in its own bean. convertToNativeObject walks the same fields in the same order and passes
 * each nested bean's toNativeObject result to the matching native setter. toNativeObject pairs a
 * new native instance with that method. Primitive values always cross in both directions, while
 * reference values cross only when present, so a value that is absent on one side leaves the other
 * side unchanged rather than clearing it.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.InstUserSubmission;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.profile.bean.GroupBean;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;

public class InstUserSubmissionBean {
    private ProfileBean user;
    private GradeBean grade;
    private int gradeStatus;
    private String gradeId;
    private int totalAttempt;
    private SubmissionBean currentSubmission;
    private int type;
    private boolean isExempt;
    private boolean enableDueDateAccommodation;
    private GroupBean group;

    /**
     * Leaves every reference field null and every primitive at 0 or false; converting such a bean
     * writes only those primitive defaults.
     */
    public InstUserSubmissionBean() {
    }

    /**
     * Constructor that prefills the structure from a native object.
     *
     * @param res Native object containing values to assign to this structure.
     */

    public InstUserSubmissionBean(InstUserSubmission res) {

        // Returning here keeps the same defaults as the no-argument constructor, so a source that
        // is null or whose isNull() returns true yields a bean with no data.
        if (res == null || res.isNull()) {
            return;
        }

        // Each nested value is wrapped only when the getter returns an object whose isNull() is
        // false; otherwise the field stays null, and convertToNativeObject later treats that as
        // absent.
        if (res.GetUser() != null && !res.GetUser().isNull()) {
            this.user = new ProfileBean(res.GetUser());
        }
        if (res.GetGrade() != null && !res.GetGrade().isNull()) {
            this.grade = new GradeBean(res.GetGrade());
        }
        // Primitive and string values are copied directly, so gradeId may end up null here.
        this.gradeStatus = res.GetGradeStatus();
        this.gradeId = res.GetGradeId();
        this.totalAttempt = res.GetTotalAttempt();
        if (res.GetCurrentSubmission() != null && !res.GetCurrentSubmission().isNull()) {
            this.currentSubmission = new SubmissionBean(res.GetCurrentSubmission());
        }
        this.type = res.GetType();
        this.isExempt = res.GetIsExempt();
        this.enableDueDateAccommodation = res.GetEnableDueDateAccommodation();
        if (res.GetGroup() != null && !res.GetGroup().isNull()) {
            this.group = new GroupBean(res.GetGroup());
        }

    }

    /**
     * Copy parameters from the current object and fill corresponding field of a native object.
     *
     * @param res Native object to fill with params from current object.
     */

    public void convertToNativeObject(InstUserSubmission res) {

        // res must not be null: even with every reference field absent, the unconditional
        // SetGradeStatus call below would dereference it.
        if (this.getUser() != null) {
            res.SetUser(this.getUser().toNativeObject());
        }
        if (this.getGrade() != null) {
            res.SetGrade(this.getGrade().toNativeObject());
        }
        res.SetGradeStatus(this.getGradeStatus());
        // A null gradeId is skipped, so res keeps whatever id it already held instead of being
        // cleared.
        if (this.getGradeId() != null) {
            res.SetGradeId(this.getGradeId());
        }
        res.SetTotalAttempt(this.getTotalAttempt());
        if (this.getCurrentSubmission() != null) {
            res.SetCurrentSubmission(this.getCurrentSubmission().toNativeObject());
        }
        res.SetType(this.getType());
        res.SetIsExempt(this.isExempt());
        res.SetEnableDueDateAccommodation(this.isEnableDueDateAccommodation());
        if (this.getGroup() != null) {
            res.SetGroup(this.getGroup().toNativeObject());
        }
    }


    public SubmissionBean getCurrentSubmission() {
        return currentSubmission;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public String getGradeId() {
        return gradeId;
    }

    public int getGradeStatus() {
        return gradeStatus;
    }

    public GroupBean getGroup() {
        return group;
    }

    public int getTotalAttempt() {
        return totalAttempt;
    }

    public int getType() {
        return type;
    }

    public ProfileBean getUser() {
        return user;
    }

    public boolean isEnableDueDateAccommodation() {
        return enableDueDateAccommodation;
    }

    public boolean isExempt() {
        return isExempt;
    }

    public void setCurrentSubmission(SubmissionBean currentSubmission) {
        this.currentSubmission = currentSubmission;
    }

    public void setEnableDueDateAccommodation(boolean enableDueDateAccommodation) {
        this.enableDueDateAccommodation = enableDueDateAccommodation;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public void setGradeId(String gradeId) {
        this.gradeId = gradeId;
    }

    public void setGradeStatus(int gradeStatus) {
        this.gradeStatus = gradeStatus;
    }

    public void setGroup(GroupBean group) {
        this.group = group;
    }

    public void setIsExempt(boolean isExempt) {
        this.isExempt = isExempt;
    }

    public void setTotalAttempt(int totalAttempt) {
        this.totalAttempt = totalAttempt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(ProfileBean user) {
        this.user = user;
    }

    /**
     * Create an instance of the native object and fill corresponding fields of the instance with params from current object.
     *
     * @return the native object instance with params from current object.
     */
    public InstUserSubmission toNativeObject() {
        // Because the instance is new, any field skipped for being null keeps the native object's
        // initial value.
        InstUserSubmission res = new InstUserSubmission();

        convertToNativeObject(res);

        return res;
    }
}
