/*
 * Holds six independent permission flags: create, delete and modify, each split into a
 * course-level and an institution-level field. Every flag is a public boolean with a getter and
 * setter that pass it through unchanged, so course and institution rights are set and read
 * separately.
 */
package com.melnofen.android.bbcoursecalendar.model.schedule;

public class PermissionsModel {

    /**
     * Course and institution flags are separate fields; writing one leaves its counterpart
     * untouched.
     */
    public boolean createCourseEvent;

    public boolean createInstitutionEvent;

    public boolean deleteCourseEvent;

    public boolean deleteInstitutionEvent;

    public boolean modifyCourseEvent;

    public boolean modifyInstitutionEvent;

    /**
     * All six flags start false, so an instance never filled in answers false to every check.
     */
    public PermissionsModel() {}

    public boolean isCreateCourseEvent() {
        return createCourseEvent;
    }

    public boolean isCreateInstitutionEvent() {
        return createInstitutionEvent;
    }

    public boolean isDeleteCourseEvent() {
        return deleteCourseEvent;
    }

    public boolean isDeleteInstitutionEvent() {
        return deleteInstitutionEvent;
    }

    public boolean isModifyCourseEvent() {
        return modifyCourseEvent;
    }

    public boolean isModifyInstitutionEvent() {
        return modifyInstitutionEvent;
    }

    public void setCreateCourseEvent(boolean createCourseEvent) {
        this.createCourseEvent = createCourseEvent;
    }

    public void setCreateInstitutionEvent(boolean createInstitutionEvent) {
        this.createInstitutionEvent = createInstitutionEvent;
    }

    public void setDeleteCourseEvent(boolean deleteCourseEvent) {
        this.deleteCourseEvent = deleteCourseEvent;
    }

    public void setDeleteInstitutionEvent(boolean deleteInstitutionEvent) {
        this.deleteInstitutionEvent = deleteInstitutionEvent;
    }

    public void setModifyCourseEvent(boolean modifyCourseEvent) {
        this.modifyCourseEvent = modifyCourseEvent;
    }

    public void setModifyInstitutionEvent(boolean modifyInstitutionEvent) {
        this.modifyInstitutionEvent = modifyInstitutionEvent;
    }
}
