package com.melnofen.mobile.shared.model.outline;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::Outcome of the shared model: a goal an outline item is aligned to.
 */
@Name("Outcome")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/outline/Outcome.h"}, link = "BlackboardMobile")
public class Outcome extends Pointer {
    public Outcome() {
        allocate();
    }

    public Outcome(int size) {
        allocateArray(size);
    }

    public Outcome(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCategoryName();

    public native void SetCategoryName(@StdString String value);

    public native @StdString String GetGoalId();

    public native void SetGoalId(@StdString String value);

    public native @StdString String GetOutcomeType();

    public native void SetOutcomeType(@StdString String value);

    public native @StdString String GetSetName();

    public native void SetSetName(@StdString String value);

    public native @StdString String GetText();

    public native void SetText(@StdString String value);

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
