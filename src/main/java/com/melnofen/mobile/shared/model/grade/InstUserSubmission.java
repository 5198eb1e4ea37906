/*
 * Java peer of a native record of one user's submission state on an assessment: the current
 * Submission, its Grade, grade id and status, exemption, attempt count, type, and the Profile and
 * Group it belongs to. Object members go through native smart pointers, while scalars and strings
 * go through plain native getters and setters. Lists of these records are packed into a native
 * array with AddList.
 */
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

    // Creates a native array of size records; AddList fills it from a Java list.
    public InstUserSubmission(int size) {
        allocateArray(size);
    }

    public InstUserSubmission(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The getter and setter both name the native Submission type for the smart pointer, so the
    // peer wraps that pointer rather than a copied submission.
    @SmartPtr(retType = "BBMobileSDK::Submission") public native Submission GetCurrentSubmission();

    @SmartPtr(paramType = "BBMobileSDK::Submission")
    public native void SetCurrentSubmission(Submission value);

    public native boolean GetEnableDueDateAccommodation();

    public native void SetEnableDueDateAccommodation(boolean value);

    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();

    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade value);

    public native @StdString String GetGradeId();

    public native void SetGradeId(@StdString String value);

    public native int GetGradeStatus();

    public native void SetGradeStatus(int value);

    @SmartPtr(retType = "BBMobileSDK::Group") public native Group GetGroup();

    @SmartPtr(paramType = "BBMobileSDK::Group") public native void SetGroup(Group value);

    public native boolean GetIsExempt();

    public native void SetIsExempt(boolean value);

    // The attempt count is a plain int, read and written without checks in Java.
    public native int GetTotalAttempt();

    public native void SetTotalAttempt(int value);

    public native int GetType();

    public native void SetType(int value);

    @SmartPtr(retType = "BBMobileSDK::Profile") public native Profile GetUser();

    @SmartPtr(paramType = "BBMobileSDK::Profile") public native void SetUser(Profile value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends InstUserSubmission> list) {
        // The loop bound comes from the Java list, so an empty list writes nothing and only resets
        // the position.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same peer to slot i and returns it, so slot and this are one
            // object.
            InstUserSubmission slot = position(i);
            // Runs the native copy assignment, so the slot receives copies and later edits to the
            // list element do not reach it.
            slot.put(list.get(i));
        }
        // Without this reset the peer would stay at the last slot, for example position 2 after a
        // list of three, and a native call taking it would start there.
        position(0);
    }

    // Maps to the native copy assignment operator; both sides are passed by reference, so the
    // argument must point at a live native object.
    public native @Name("operator =") @ByRef InstUserSubmission put(@ByRef InstUserSubmission other);
}
