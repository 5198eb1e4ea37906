package com.melnofen.mobile.models.apt.job;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Job JobGrowth
 */
@Name("JobGrowth")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/job/JobGrowth.h", link = "BlackboardMobile")
public class JobGrowth extends Pointer {
    /**
     * Allocates one native JobGrowth owned by this wrapper.
     */
    public JobGrowth() {
        super();
        allocate();
    }

    /**
     * Wraps existing native memory; nothing is allocated.
     */
    public JobGrowth(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of i entries.
     */
    public JobGrowth(int i) {
        super();
        allocateArray(i);
    }

    private native void allocate();

    private native void allocateArray(int i);

    public native int           GetYear();

    public native int           GetJobNum();

    public native void          SetYear(int year);

    public native void          SetJobNum(int jobNum);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends JobGrowth> list) {
        for (int i = 0; i < list.size(); i++) {
            JobGrowth slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef JobGrowth put(@ByRef JobGrowth other);
}
