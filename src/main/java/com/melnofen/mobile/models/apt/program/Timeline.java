/*
 * Binds a native Timeline that holds a type code, lower and upper bounds, a customized flag and an
 * id, each read and written by native methods. The int constructor and AddList build the native
 * arrays that SubProgram hands to its VectorAdapter setter. The Pointer constructor wraps the
 * elements that SubProgram's getter returns.
 */
package com.melnofen.mobile.models.apt.program;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Timeline")
@Platform(include="deviceapis/models/apt/program/Timeline.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Timeline extends Pointer {

    public Timeline() {
        allocate();
    }

    public Timeline(Pointer p) {
        super(p);
    }

    /**
     * Allocates size Timelines as the staging array that AddList fills.
     */
    public Timeline(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetType();
    public native double GetLowerBound();
    public native double GetUpperBound();
    public native boolean GetCustomized();
    public native void SetType(int timelineType);

    public native void SetLowerBound(double lowerBound);

    public native void SetUpperBound(double upperBound);

    public native void SetCustomized(boolean customized);
    public native @StdString String GetId();

    public native void SetId(@StdString String id);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Timeline> list) {
        for (int i = 0; i < list.size(); i++) {
            Timeline slot = position(i);
            // No cast is needed, since the list already holds Timelines.
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Native copy assignment into the element at the current position, used by AddList for each
     * slot.
     */
    public native @Name("operator =") @ByRef Timeline put(@ByRef Timeline other);
}
