/*
 * Exposes a native C++ permission-flags object to Java through JavaCPP. Each flag has a native
 * getter and setter that call the same-named C++ method and pass plain booleans, so no string
 * conversion is needed. The constructors allocate one object, allocate an array, or wrap an
 * existing pointer.
 */
package com.melnofen.mobile.shared.model.progressTracker;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Maps to ProgressTrackerPermissions in the BBMobileSDK namespace, using one header.
 */
@Name("ProgressTrackerPermissions") @Namespace("BBMobileSDK") @Platform(include = "shared/model/progressTracker/ProgressTrackerPermissions.h", link="BlackboardMobile")
public class ProgressTrackerPermissions extends Pointer {

    /**
     * Allocates a native array of n objects.
     */
    public ProgressTrackerPermissions(int n) {
        allocateArray(n);
    }

    private native void allocateArray(int n);

    public  native  boolean GetModify();

    public  native  boolean GetCanCreate();

    public  native  boolean GetCanDelete();

    public  native  boolean GetCanEdit();

    public  native  boolean GetEditAvatar();

    public  native  boolean GetCanHaveReviewState();

    public  native  boolean GetCanUpdateReviewState();

    public  native  boolean GetCanViewReviewState();

    public  native  boolean GetCreateEntry();

    /**
     * Allocates a single native object.
     */
    public ProgressTrackerPermissions() {
        allocate();
    }

    private native void allocate();


    /**
     * Wraps existing native memory without allocating.
     */
    public ProgressTrackerPermissions(Pointer p) {
        super(p);
    }



    /**
     * Setters change the native object in place.
     */
    public  native  void SetModify(boolean modify);

    public  native  void SetCanCreate(boolean canCreate);

    public  native  void SetCanDelete(boolean canDelete);

    public  native  void SetCanEdit(boolean canEdit);

    public  native  void SetEditAvatar(boolean editAvatar);

    public  native  void SetCanHaveReviewState(boolean canHaveReviewState);

    public  native  void SetCanUpdateReviewState(boolean canUpdateReviewState);

    public  native  void SetCanViewReviewState(boolean canViewReviewState);

    public  native  void SetCreateEntry(boolean createEntry);

}
