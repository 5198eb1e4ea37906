package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binds to BBMobileSDK::SubmissionBlock, a plain Pointer wrapper.
 */
@Platform(include = "deviceapis/models/student/outline/SubmissionBlock.h", link = "BlackboardMobile")
@Name("SubmissionBlock")
@Namespace("BBMobileSDK")
public class SubmissionBlock extends Pointer {
    public SubmissionBlock() { allocate(); }
    public SubmissionBlock(int size) { allocateArray(size); }
    public SubmissionBlock(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    /**
     * The type is a raw int. Text and attachment are both always readable; nothing here ties
     * either one to the type.
     */
    public native int GetType();
    public native void SetType(int type);

    @StdString public native String GetText();
    public native void SetText(@StdString String text);

    /**
     * Attachment crosses as a shared pointer.
     */
    @SmartPtr(retType = "BBMobileSDK::Attachment") public native Attachment GetAttachment();
    @SmartPtr(paramType = "BBMobileSDK::Attachment") public native void SetAttachment(Attachment attachment);
}
