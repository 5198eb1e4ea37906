package com.melnofen.mobile.shared.model.grade;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.shared.model.profile.Profile;
import com.melnofen.mobile.shared.model.outline.Submission;
import com.melnofen.mobile.shared.model.profile.Group;

/**
 * Peer of the native BBMobileSDK::InstUserSubmission.
 */
@Name("InstUserSubmission")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/grade/InstUserSubmission.h"}, link = "BlackboardMobile")
public class InstUserSubmission extends Pointer {
    public InstUserSubmission() {
        allocate();
    }

    public InstUserSubmission(int size) {
        allocateArray(size);
    }

    public InstUserSubmission(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @SmartPtr(paramType = "BBMobileSDK::Profile") public native void SetUser(Profile value);

    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade value);

    public native void SetGradeStatus(int value);

    public native void SetGradeId(@StdString String value);

    public native void SetTotalAttempt(int value);

    @SmartPtr(paramType = "BBMobileSDK::Submission") public native void SetCurrentSubmission(Submission value);

    public native void SetType(int value);

    public native void SetIsExempt(boolean value);

    public native void SetEnableDueDateAccommodation(boolean value);

    @SmartPtr(paramType = "BBMobileSDK::Group") public native void SetGroup(Group value);

    @SmartPtr(retType = "BBMobileSDK::Profile") public native Profile GetUser();

    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();

    public native int GetGradeStatus();

    public native @StdString String GetGradeId();

    public native int GetTotalAttempt();

    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetCurrentSubmission();

    public native int GetType();

    public native boolean GetIsExempt();

    public native boolean GetEnableDueDateAccommodation();

    @SmartPtr(retType = "BBMobileSDK::Group") public native Group GetGroup();

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends InstUserSubmission> list) {
        for (int i = 0; i < list.size(); i++) {
            InstUserSubmission slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef InstUserSubmission put(@ByRef InstUserSubmission other);
}
