package com.melnofen.mobile.shared.model.calendar.bean;

import com.melnofen.mobile.shared.model.calendar.BackendCalendarItemPermissions;

/**
 * Java copy of the native BackendCalendarItemPermissions. The constructor reads each field once;
 * toNativeObject builds a new native object from the fields.
 */
public class BackendCalendarItemPermissionsBean {
    private boolean canCreate;
    private boolean canDelete;
    private boolean canEdit;

    public BackendCalendarItemPermissionsBean() {
    }

    public BackendCalendarItemPermissionsBean(BackendCalendarItemPermissions nativeObject) {
        // A null object, or one whose pointer is null, leaves every field at its default.
        if (nativeObject == null || nativeObject.isNull()) {
            return;
        }
        this.canCreate = nativeObject.GetCanCreate();
        this.canDelete = nativeObject.GetCanDelete();
        this.canEdit = nativeObject.GetCanEdit();
    }

    public void convertToNativeObject(BackendCalendarItemPermissions nativeObject) {
        nativeObject.SetCanCreate(this.canCreate);
        nativeObject.SetCanDelete(this.canDelete);
        nativeObject.SetCanEdit(this.canEdit);
    }

    public BackendCalendarItemPermissions toNativeObject() {
        BackendCalendarItemPermissions nativeObject = new BackendCalendarItemPermissions();
        convertToNativeObject(nativeObject);
        return nativeObject;
    }

    public boolean isCanCreate() {
        return canCreate;
    }

    public void setCanCreate(boolean canCreate) {
        this.canCreate = canCreate;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public boolean isCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }
}
