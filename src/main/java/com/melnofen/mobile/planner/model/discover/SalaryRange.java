package com.melnofen.mobile.planner.model.discover;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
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

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SalaryRange> list) {
        for (int i = 0; i < list.size(); i++) {
            SalaryRange slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef SalaryRange put(@ByRef SalaryRange other);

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
