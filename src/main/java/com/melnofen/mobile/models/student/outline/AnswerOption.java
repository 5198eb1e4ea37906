/*
 * JavaCPP binding to the native BBMobileSDK AnswerOption, with a string id, text and display
 * sequence. Besides single objects it can hold an array, which AddList fills from Java objects by
 * native copy assignment so the whole array can go to native vector setters.
 */
package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.NoDeallocator;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("AnswerOption")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/AnswerOption.h",link = "BlackboardMobile")
public class AnswerOption extends Pointer {
    public AnswerOption() { allocate(); }
    public AnswerOption(int size) { allocateArray(size); }
    public AnswerOption(Pointer p) { super(p); }

    @NoDeallocator private native void allocate();
    @NoDeallocator private native void allocateArray(int size);

    @StdString public native String GetOptionId();
    @StdString public native String GetText();
    @StdString public native String GetDisplaySeq();

    public native void SetOptionId (@StdString String id);
    public native void SetText (@StdString String text);
    public native void SetDisplaySeq (@StdString String displaycq);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends AnswerOption> list) {
        // The list must be no longer than the array. For example, new AnswerOption(3) has slots 0
        // to 2, one per element of a three-item list.
        for (int i = 0; i < list.size(); i++) {
            AnswerOption slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds the native copy-assignment operator: this slot's fields are overwritten from other,
     * and the slot is returned by reference.
     */
    public native @Name("operator =") @ByRef AnswerOption put(@ByRef AnswerOption other);
}
