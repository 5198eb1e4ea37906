package com.melnofen.mobile.models.apt.job;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Job IndustryDistribution
 */
@Name("IndustryDistribution")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/job/IndustryDistribution.h", link = "BlackboardMobile")
public class IndustryDistribution extends Pointer {
    /**
     * Allocates one native IndustryDistribution owned by this wrapper.
     */
    public IndustryDistribution() {
        super();
        allocate();
    }

    /**
     * Wraps an existing native object without allocating.
     */
    public IndustryDistribution(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of i IndustryDistribution objects.
     */
    public IndustryDistribution(int i) {
        super();
        allocateArray(i);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @StdString
    public native String           GetIndustry();

    public native double           GetGradHiringPct();

    public native void             SetIndustry(@StdString String industry);

    public native void             SetGradHiringPct(double gradHiringPct);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends IndustryDistribution> list) {
        for (int i = 0; i < list.size(); i++) {
            IndustryDistribution slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef IndustryDistribution put(@ByRef IndustryDistribution other);
}
