package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("BlankFilledAnswer")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/student/outline/BlankFilledAnswer.h", link = "BlackboardMobile")
public class BlankFilledAnswer extends Pointer {

    public native @StdString String GetText();

    public native void SetText(@StdString String text);

    public native boolean GetIsCorrect();

    public native void SetIsCorrect(boolean isCorrect);

    public native int GetBlankIndex();

    public native void SetBlankIndex(int blankIndex);

    /**
     * Wraps an existing native address and allocates nothing.
     */
    public BlankFilledAnswer(Pointer p) {
        super(p);
    }
    public BlankFilledAnswer() { allocate(); }
    private native void allocate();
    /**
     * Allocates size native elements, and capacity() reports that count.
     */
    public BlankFilledAnswer(int size) { allocateArray(size); }
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends BlankFilledAnswer> list) {
        for (int i = 0; i < list.size(); i++) {
            BlankFilledAnswer slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef BlankFilledAnswer put(@ByRef BlankFilledAnswer other);
}
