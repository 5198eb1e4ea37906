/*
 * Binds a native set of boolean course permissions, one Get/Set pair per permission, with no
 * Java-side state or logic; every value is read from and written to the native object on each
 * call. Construction follows the JavaCPP pattern: allocate a new instance, wrap an existing
 * pointer, or allocate an array.
 */
package com.melnofen.mobile.shared.model.course;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Name("CoursePermissions")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/course/CoursePermissions.h", link = "BlackboardMobile")
public class CoursePermissions extends Pointer {

    public CoursePermissions() {
        this.allocate();
    }

    /**
     * Wraps an existing native object without allocating, so changes made through the setters land
     * in that same object.
     */
    public CoursePermissions(Pointer p) {
        super(p);
    }

    /**
     * Allocates a contiguous native array of size permission objects.
     */
    public CoursePermissions(int size) {
        this.allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    /**
     * Setter and getter for each flag are listed together; a getter returns whatever the native
     * object holds, including its initial value when no setter has run.
     */
    public native void SetArchive(boolean archive);
    public native boolean GetArchive();
    public native void SetChooseUltraStatus(boolean chooseUltraStatus);
    public native boolean GetChooseUltraStatus();
    public native void SetConvert(boolean convert);
    public native boolean GetConvert();
    public native void SetEdit(boolean edit);
    public native boolean GetEdit();
    public native void SetEditAvailability(boolean editAvailability);
    public native boolean GetEditAvailability();
    public native void SetEditBanner(boolean editBanner);
    public native boolean GetEditBanner();
    public native void SetEditBannerVisibility(boolean editBannerVisibility);
    public native boolean GetEditBannerVisibility();
    public native void SetEditClosed(boolean editClosed);
    public native boolean GetEditClosed();
    public native void SetEditDuration(boolean editDuration);
    public native boolean GetEditDuration();
    public native void SetEditLocale(boolean editLocale);
    public native boolean GetEditLocale();
    public native void SetEditName(boolean editName);
    public native boolean GetEditName();
    public native void SetEditTerm(boolean editTerm);
    public native boolean GetEditTerm();
    public native void SetMessagesEnabled(boolean messagesEnabled);
    public native boolean GetMessagesEnabled();
    public native void SetViewAutoArchive(boolean viewAutoArchive);
    public native boolean GetViewAutoArchive();
    public native void SetViewEnrollments(boolean viewEnrollments);
    public native boolean GetViewEnrollments();
}
