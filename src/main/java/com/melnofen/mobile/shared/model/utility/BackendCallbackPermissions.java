package com.melnofen.mobile.shared.model.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Java view of the native BBMobileSDK::BackendCallbackPermissions. Every getter and setter is a
 * native call, so the flags live only in native memory and nothing is cached on the Java side.
 */
@Name("BackendCallbackPermissions")
@Namespace("BBMobileSDK")
@Platform(include={"shared/model/utility/BackendCallbackPermissions.h"}, link="BlackboardMobile")
public class BackendCallbackPermissions extends Pointer {
    // Allocates a new native permissions object for this wrapper.
    public BackendCallbackPermissions() {
        allocate();
    }

    // Wraps the native object p already points to, copying its address, position, limit and
    // capacity. No new native object is allocated.
    public BackendCallbackPermissions(Pointer p) {
        super(p);
    }

    // Allocates a native array of size elements; the wrapper's capacity equals size.
    public BackendCallbackPermissions(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Each flag getter reads the native value on every call, so it sees changes made through any
    // other wrapper of the same object.
    public native boolean GetNext();

    public native boolean GetPrev();

    public native boolean GetEnroll();

    public native boolean GetSearch();

    public native boolean GetShowDetail();

    public native boolean GetShowDelete();

    public native boolean GetShowUpload();

    public native boolean GetShowDownload();

    public native boolean GetShowSubmissionReceipt();

    public native boolean GetShowSettings();

    public native boolean GetShowParticipants();

    public native boolean GetShowCourseSettingsPanel();


    /**
     * Set next permission.
     * @param next Next permission.
     */
    public native void SetNext(boolean next);

    /**
     * Set prev permission.
     * @param prev Prev permission.
     */
    public native void SetPrev(boolean prev);

    /**
     * Set enroll permission.
     * @param enroll Enroll permission.
     */
    public native void SetEnroll(boolean enroll);

    /**
     * Set search permission.
     * @param search Search permission.
     */
    public native void SetSearch(boolean search);

    /**
     * Set show detail permission.
     * @param showDetail Show detail permission.
     */
    public native void SetShowDetail(boolean showDetail);

    /**
     * Set doc delete permission.
     * @param docDelete Doc delete permission.
     */
    public native void SetShowDelete(boolean docDelete);

    /**
     * Set doc upload permission.
     * @param docUpload Doc upload permission.
     */
    public native void SetShowUpload(boolean docUpload);

    /**
     * Set doc download permission.
     * @param docDownload Doc download permission.
     */
    public native void SetShowDownload(boolean docDownload);

    /**
     * Set show submission receipt.
     * @param showSubmissionReceipt Show submission receipt.
     */
    public native void SetShowSubmissionReceipt(boolean showSubmissionReceipt);

    /**
     * Set show settings.
     * @param showSettings Show settings.
     */
    public native void SetShowSettings(boolean showSettings);

    /**
     * Set show participants.
     * @param showParticipants Show participants.
     */
    public native void SetShowParticipants(boolean showParticipants);

    /**
     * Set show course settings panel.
     * @param showCourseSettingsPanel Whether showing course settings panel.
     */
    public native void SetShowCourseSettingsPanel(boolean showCourseSettingsPanel);

}
