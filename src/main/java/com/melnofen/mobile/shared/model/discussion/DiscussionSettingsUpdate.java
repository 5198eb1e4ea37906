/*
 * Java peer of a native discussion settings update: title, description, availability, due date,
 * grading and display options, plus two boolean Change flags. Each getter and setter crosses into
 * native code. The Grade member is held through a native smart pointer rather than being stored
 * inline.
 */
package com.melnofen.mobile.shared.model.discussion;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import org.bytedeco.javacpp.annotation.SmartPtr;
import com.melnofen.mobile.shared.model.grade.Grade;

/**
 * Peer of the native BBMobileSDK::DiscussionSettingsUpdate.
 */
@Name("DiscussionSettingsUpdate")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/discussion/DiscussionSettingsUpdate.h"}, link = "BlackboardMobile")
public class DiscussionSettingsUpdate extends Pointer {
    public DiscussionSettingsUpdate() {
        allocate();
    }

    public DiscussionSettingsUpdate(int size) {
        allocateArray(size);
    }

    public DiscussionSettingsUpdate(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Grading and display options cross as bare ints, with no range check on the Java side.
    public native int GetAllowForumGrading();

    public native void SetAllowForumGrading(int value);

    public native boolean GetChangeAllowGrading();

    public native void SetChangeAllowGrading(boolean value);

    public native boolean GetChangeDisplayOnContent();

    public native void SetChangeDisplayOnContent(boolean value);

    // Both strings are converted between Java String and std::string on every call.
    public native @StdString String GetDescription();

    public native void SetDescription(@StdString String value);

    public native int GetDisplayoncourseContent();

    public native void SetDisplayoncourseContent(int value);

    // The due date crosses as a raw 64-bit long, with no conversion in this binding.
    public native long GetDueDate();

    public native void SetDueDate(long value);

    // Returns a Java peer for the Grade that the native smart pointer refers to; reads and writes
    // on it reach that native Grade.
    @SmartPtr(retType = "BBMobileSDK::Grade") public native Grade GetGrade();

    // The argument crosses as a smart pointer to a native Grade, not as a copy of its fields.
    @SmartPtr(paramType = "BBMobileSDK::Grade") public native void SetGrade(Grade value);

    public native boolean GetIsAvailable();

    public native void SetIsAvailable(boolean value);

    public native boolean GetNeedPostFirstToViewOtherPosts();

    public native void SetNeedPostFirstToViewOtherPosts(boolean value);

    public native boolean GetRemoveCA();

    public native void SetRemoveCA(boolean value);

    public native @StdString String GetTitle();

    public native void SetTitle(@StdString String value);

}
