package com.melnofen.mobile.models.student.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Binds to BBMobileSDK::Outcome. It extends Pointer directly, not an outline type.
 */
@Platform(include = "deviceapis/models/student/outline/Outcome.h", link = "BlackboardMobile")
@Name("Outcome")
@Namespace("BBMobileSDK")
public class Outcome extends Pointer {
    public Outcome() { allocate(); }
    public Outcome(int size) { allocateArray(size); }
    public Outcome(Pointer p) { super(p); }
    private native void allocate();
    private native void allocateArray(int size);

    @StdString public native String GetText();
    public native void SetText(@StdString String text);

    /**
     * The outcome type is a raw int; no constants or range check are defined here.
     */
    public native int GetOutcomeType();
    public native void SetOutcomeType(int type);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Outcome> list) {
        for (int i = 0; i < list.size(); i++) {
            Outcome slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Outcome put(@ByRef Outcome other);
}
