package com.melnofen.mobile.shared.model.progressTracker.bean;

import com.melnofen.mobile.shared.model.progressTracker.ProgressTrackerPermissions;

/**
 * Java copy of a ProgressTrackerPermissions with nine boolean flags. A new bean has every flag
 * false.
 */
public class ProgressTrackerPermissionsBean {
    private  boolean modify;
    private  boolean canCreate;
    private  boolean canDelete;
    private  boolean canEdit;
    private  boolean editAvatar;
    private boolean canHaveReviewState;
    private boolean canUpdateReviewState;
    private boolean canViewReviewState;
    private boolean createEntry;
    /**
     * default constructor
     */
    public ProgressTrackerPermissionsBean() {
        // super() is Object's constructor, so all nine flags start false.
        super();
    }

    /**
     @description init with ProgressTrackerPermissions
     @param target ProgressTrackerPermissions
     */
    public ProgressTrackerPermissionsBean(ProgressTrackerPermissions target) {
        // A null reference or a ProgressTrackerPermissions whose native pointer is null is
        // skipped. All nine flags then stay false, which reads the same as holding none of these
        // permissions.
        if (target!=null && ! target.isNull()){
            this.modify = target.GetModify();
            this.canCreate = target.GetCanCreate();
            this.canDelete = target.GetCanDelete();
            this.canEdit = target.GetCanEdit();
            this.editAvatar = target.GetEditAvatar();
            this.canHaveReviewState = target.GetCanHaveReviewState();
            this.canUpdateReviewState = target.GetCanUpdateReviewState();
            this.canViewReviewState = target.GetCanViewReviewState();
            this.createEntry = target.GetCreateEntry();
        }
    }

    /**
     @description convert to ProgressTrackerPermissions
     @param target ProgressTrackerPermissions
     */
    public void convertToNativeObject(ProgressTrackerPermissions target) {
        // All nine flags are always written because a boolean has no null to skip. Converting a
        // default bean therefore sets every permission on the target to false. If a flag is added,
        // it has to be copied both here and in the constructor.
        target.SetModify(this.isModify());
        target.SetCanCreate(this.isCanCreate());
        target.SetCanDelete(this.isCanDelete());
        target.SetCanEdit(this.isCanEdit());
        target.SetEditAvatar(this.isEditAvatar());
        target.SetCanHaveReviewState(this.isCanHaveReviewState());
        target.SetCanUpdateReviewState(this.isCanUpdateReviewState());
        target.SetCanViewReviewState(this.isCanViewReviewState());
        target.SetCreateEntry(this.isCreateEntry());
    }


    /**
     @return Return the CanCreate
     */
    public boolean isCanCreate() {  return canCreate;  }

    /**
     @return Return the CanDelete
     */
    public boolean isCanDelete() {  return canDelete;  }

    /**
     @return Return the CanEdit
     */
    public boolean isCanEdit() {  return canEdit;  }

    /**
     @return Return the EditAvatar
     */
    public boolean isEditAvatar() {  return editAvatar;  }

    /**
     @return Return the Modify
     */
    public boolean isModify() {  return modify;  }

    /**
     @param canCreate Set the CanCreate to canCreate
     */
    public void setCanCreate(boolean canCreate) {  this.canCreate = canCreate;  }

    /**
     @param canDelete Set the CanDelete to canDelete
     */
    public void setCanDelete(boolean canDelete) {  this.canDelete = canDelete;  }

    /**
     @param canEdit Set the CanEdit to canEdit
     */
    public void setCanEdit(boolean canEdit) {  this.canEdit = canEdit;  }

    /**
     @param editAvatar Set the EditAvatar to editAvatar
     */
    public void setEditAvatar(boolean editAvatar) {  this.editAvatar = editAvatar;  }

    /**
     @param modify Set the Modify to modify
     */
    public void setModify(boolean modify) {  this.modify = modify;  }


    /**
     @return Return the CanHaveReviewState
     */
    public boolean isCanHaveReviewState() {  return canHaveReviewState;  }

    /**
     @return Return the CanUpdateReviewState
     */
    public boolean isCanUpdateReviewState() {  return canUpdateReviewState;  }

    /**
     @return Return the CanViewReviewState
     */
    public boolean isCanViewReviewState() {  return canViewReviewState;  }

    /**
     @return Return the CreateEntry
     */
    public boolean isCreateEntry() {  return createEntry;  }

    /**
     @param canHaveReviewState Set the CanHaveReviewState to canHaveReviewState
     */
    public void setCanHaveReviewState(boolean canHaveReviewState) {  this.canHaveReviewState = canHaveReviewState;  }

    /**
     @param canUpdateReviewState Set the CanUpdateReviewState to canUpdateReviewState
     */
    public void setCanUpdateReviewState(boolean canUpdateReviewState) {  this.canUpdateReviewState = canUpdateReviewState;  }

    /**
     @param canViewReviewState Set the CanViewReviewState to canViewReviewState
     */
    public void setCanViewReviewState(boolean canViewReviewState) {  this.canViewReviewState = canViewReviewState;  }

    /**
     @param createEntry Set the CreateEntry to createEntry
     */
    public void setCreateEntry(boolean createEntry) {  this.createEntry = createEntry;  }

    /**
     @brief convert to native object
     @return ProgressTrackerPermissions
     */
    public ProgressTrackerPermissions  toNativeObject() {
        // A new native permissions object with all nine flags taken from this bean.
        ProgressTrackerPermissions target = new ProgressTrackerPermissions();
        convertToNativeObject(target);
        return target;
    }
}
