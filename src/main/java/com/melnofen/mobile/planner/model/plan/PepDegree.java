package com.melnofen.mobile.planner.model.plan;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("PepDegree")
@Namespace("BBMobileSDK")
@Platform(include="planner/model/plan/PepDegree.h", link = "BlackboardMobile")
public class PepDegree extends Pointer {

    public PepDegree() {
        allocate();
    }

    private native void allocate();
    public PepDegree(int size) {
        allocateArray(size);
    }
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends PepDegree> list) {
        for (int i = 0; i < list.size(); i++) {
            PepDegree slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef PepDegree put(@ByRef PepDegree other);
    public PepDegree(Pointer p) { super(p); }

    public native int GetDegree();
    public native void SetDegree(int value);

    public native @StdString String GetName();
    public native void SetName(@StdString String value);


}
