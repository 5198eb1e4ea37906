/*
 * Carries three create, delete and edit flags for a calendar item as public booleans, each with a
 * getter and setter that pass it through unchanged; all three read false until set.
 */
package com.melnofen.android.bbcoursecalendar.model.schedule;

public class BackendCalendarItemPermissionsModel {

    public boolean canCreate;

    public boolean canDelete;

    public boolean canEdit;

    public BackendCalendarItemPermissionsModel() {}

    public boolean isCanCreate() {
        return canCreate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
}
