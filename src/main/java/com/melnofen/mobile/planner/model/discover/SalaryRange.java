package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Binds BBMobileSDK::SalaryRange, a record of three ints.
 */
@Name("SalaryRange")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/SalaryRange.h", link = "BlackboardMobile")
public class SalaryRange extends Pointer {
    public SalaryRange() { allocate(); }
    public SalaryRange(Pointer p) { super(p); }
    public SalaryRange(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    public native int GetCount();
    public native void SetCount(int i);

    /**
     * From and To are set independently, and nothing here enforces From <= To.
     */
    public native int GetFrom();
    public native void SetFrom(int i);

    public native int GetTo();
    public native void SetTo(int i);
}
