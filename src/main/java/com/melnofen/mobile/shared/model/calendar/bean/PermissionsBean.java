/*
 * Carries six create, modify and delete flags for institution and course events between a native
 * Permissions object and a bean. The Permissions constructor reads each flag,
 * convertToNativeObject writes all six back unconditionally, and toNativeObject applies it to a
 * fresh Permissions. Because the flags are primitives, a bean built from null or a null-flagged
 * source reports every permission as false. Converting that bean writes six explicit false values
 * rather than omitting them.
 */
package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.Permissions;

public class PermissionsBean {

	private boolean createInstitutionEvent;
	private boolean modifyInstitutionEvent;
	private boolean deleteInstitutionEvent;
	private boolean createCourseEvent;
	private boolean modifyCourseEvent;
	private boolean deleteCourseEvent;
	
	public PermissionsBean() {
		
	}

    public PermissionsBean(Permissions val) {
        // Returning early denies every action, since each field keeps its default value of false.
        if (val == null || val.isNull()) {
            return;
        }
        createInstitutionEvent = val.GetCreateInstitutionEvent();
        modifyInstitutionEvent = val.GetModifyInstitutionEvent();
        deleteInstitutionEvent = val.GetDeleteInstitutionEvent();
        createCourseEvent = val.GetCreateCourseEvent();
        modifyCourseEvent = val.GetModifyCourseEvent();
        deleteCourseEvent = val.GetDeleteCourseEvent();
    }

	/**
	 * Unlike the beans that carry strings, this method has no null checks. Every flag overwrites
	 * the target's value, so an existing Permissions passed in loses any permission this bean
	 * lacks.
	 */
	public void convertToNativeObject(Permissions val) {
		val.SetCreateInstitutionEvent(isCreateInstitutionEvent());
		val.SetModifyInstitutionEvent(isModifyInstitutionEvent());
		val.SetDeleteInstitutionEvent(isDeleteInstitutionEvent());
		val.SetCreateCourseEvent(isCreateCourseEvent());
		val.SetModifyCourseEvent(isModifyCourseEvent());
		val.SetDeleteCourseEvent(isDeleteCourseEvent());
	}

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
	
	public Permissions toNativeObject() {
		Permissions tmp = new Permissions();
		convertToNativeObject(tmp);
		return tmp;
	}
}
