package com.melnofen.mobile.planner.model.plan;

import org.bytedeco.javacpp.Pointer;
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
    public PepDegree(Pointer p) { super(p); }

    public native int GetDegree();
    public native void SetDegree(int value);

    public native @StdString String GetName();
    public native void SetName(@StdString String value);


}
