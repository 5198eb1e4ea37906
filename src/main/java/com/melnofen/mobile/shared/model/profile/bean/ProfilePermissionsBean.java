/*
 * Mirrors a ProfilePermissions object as a plain Java bean of eight boolean flags and an optional
 * nested FieldPermissionsBean, and converts in both directions. The conversion constructor reads
 * every flag from the source, and convertToNativeObject writes them back through the Set methods.
 * toNativeObject runs that same mapping into a newly created ProfilePermissions. The nested field
 * permissions are carried over only when they are present.
 */
package com.melnofen.mobile.shared.model.profile.bean;

import com.melnofen.mobile.shared.model.profile.ProfilePermissions;

public class ProfilePermissionsBean {
    public ProfilePermissionsBean(){
    }
    
    /**
     * Flags are copied only when the source is non-null and its isNull() check is false. Otherwise
     * the bean stays as the no-argument constructor leaves it: every flag false and
     * fieldPermissions null.
     */
    public ProfilePermissionsBean(ProfilePermissions objNative){
        if (objNative != null && !objNative.isNull()) {
            isdelete = objNative.GetIsdelete();
            editAccountInfo = objNative.GetEditAccountInfo();
            editPassword = objNative.GetEditPassword();
            editSystemRoles = objNative.GetEditSystemRoles();
            editInstitutionRoles = objNative.GetEditInstitutionRoles();
            editAvatar = objNative.GetEditAvatar();
            sendMessage = objNative.GetSendMessage();
            create = objNative.GetCreate();
            // The nested value is wrapped only when it exists and is not marked null. A source
            // without field permissions therefore gives a bean whose getFieldPermissions() returns
            // null.
            if (objNative.GetFieldPermissions() != null && !objNative.GetFieldPermissions().isNull()) {
                fieldPermissions = new FieldPermissionsBean(objNative.GetFieldPermissions());
            }

        }
    }
    
    /**
     * The target must be non-null, or the first Set call throws a NullPointerException. All eight
     * flags are written every time, false ones included.
     */
    public void convertToNativeObject(ProfilePermissions objNative){
        objNative.SetIsdelete(isdelete());
        objNative.SetEditAccountInfo(isEditAccountInfo());
        objNative.SetEditPassword(isEditPassword());
        objNative.SetEditSystemRoles(isEditSystemRoles());
        objNative.SetEditInstitutionRoles(isEditInstitutionRoles());
        objNative.SetEditAvatar(isEditAvatar());
        objNative.SetSendMessage(isSendMessage());
        objNative.SetCreate(isCreate());
        // When the bean has no field permissions the call is skipped, so the target keeps whatever
        // it already holds for that value.
        if (getFieldPermissions() != null) {
            objNative.SetFieldPermissions(getFieldPermissions().toNativeObject());
        }

    }
    
    private FieldPermissionsBean fieldPermissions;
    private boolean create;
    private boolean editAccountInfo;
    private boolean editPassword;
    private boolean editSystemRoles;
    private boolean editInstitutionRoles;
    private boolean editAvatar;
    private boolean sendMessage;
    private boolean isdelete;

    public boolean isCreate() {
        return create;
    }

    public boolean isEditAccountInfo() {
        return editAccountInfo;
    }

    public boolean isEditAvatar() {
        return editAvatar;
    }

    public boolean isEditInstitutionRoles() {
        return editInstitutionRoles;
    }

    public boolean isEditPassword() {
        return editPassword;
    }

    public boolean isEditSystemRoles() {
        return editSystemRoles;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public FieldPermissionsBean getFieldPermissions() {
        return fieldPermissions;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public void setEditAccountInfo(boolean editAccountInfo) {
        this.editAccountInfo = editAccountInfo;
    }

    public void setEditAvatar(boolean editAvatar) {
        this.editAvatar = editAvatar;
    }

    public void setEditInstitutionRoles(boolean editInstitutionRoles) {
        this.editInstitutionRoles = editInstitutionRoles;
    }

    public void setEditPassword(boolean editPassword) {
        this.editPassword = editPassword;
    }

    public void setEditSystemRoles(boolean editSystemRoles) {
        this.editSystemRoles = editSystemRoles;
    }

    public void setFieldPermissions(FieldPermissionsBean fieldPermissions) {
        this.fieldPermissions = fieldPermissions;
    }

    public void setIsdelete(boolean isdelete) {
        this.isdelete = isdelete;
    }

    public void setSendMessage(boolean sendMessage) {
        this.sendMessage = sendMessage;
    }

    /**
     * Builds a fresh ProfilePermissions and fills it through convertToNativeObject, so both
     * conversion paths share one mapping.
     */
    public ProfilePermissions toNativeObject(){
        ProfilePermissions obj = new ProfilePermissions();
        convertToNativeObject(obj);
        return obj;
    }

    /**
     * The getter for isdelete carries the field's own name with no is- prefix.
     * convertToNativeObject reads it to call SetIsdelete.
     */
    public boolean isdelete() {
        return isdelete;
    }
}
