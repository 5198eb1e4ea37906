/*
 * Wraps a native SubmissionBlock object through JavaCPP. It exposes an int type, a std::string
 * text and a shared-pointer Attachment through native getters and setters of the same names.
 * AddList and put fill an array made with the int constructor from a Java list, one element at a
 * time, through the native copy assignment.
 */
package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "deviceapis/models/student/outline/SubmissionBlock.h", link = "BlackboardMobile")
@Name("SubmissionBlock")
@Namespace("BBMobileSDK")
public class SubmissionBlock extends Pointer {
    /**
     * Runs the native default constructor and binds this wrapper to the new object.
     */
    public SubmissionBlock() { allocate(); }
    /**
     * Allocates a native array of size objects; AddList fills this array.
     */
    public SubmissionBlock(int size) { allocateArray(size); }
    /**
     * Wraps memory that already exists at p's address, without allocating.
     */
    public SubmissionBlock(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    public native int GetType();
    public native void SetType(int type);

    @StdString public native String GetText();
    public native void SetText(@StdString String text);

    @SmartPtr(retType = "BBMobileSDK::Attachment") public native Attachment GetAttachment();
    @SmartPtr(paramType = "BBMobileSDK::Attachment") public native void SetAttachment(Attachment attachment);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SubmissionBlock> list) {
        // The list must be no longer than the native array, because index i is used directly as
        // the slot position.
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this same wrapper and returns it, so slot is this object.
            SubmissionBlock slot = position(i);
            slot.put(list.get(i));
        }
        // With 3 blocks the slots filled are 0, 1 and 2; the position then returns to 0.
        position(0);
    }

    /**
     * Maps to the native copy assignment, which copies other into the element at the current
     * position.
     */
    public native @Name("operator =") @ByRef SubmissionBlock put(@ByRef SubmissionBlock other);
}
