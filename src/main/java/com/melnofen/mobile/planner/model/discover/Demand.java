/*
 * Declares a JavaCPP binding to a native Demand object with a name, an integer status and a count
 * of posted jobs, each read and written through native getters and setters.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Demand")
@Platform(include ="planner/model/discover/Demand.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Demand extends Pointer {

    public Demand(){
        allocate();
    }

    private native void allocate();

    public Demand(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size Demand objects instead of a single one.
     */
    public Demand(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @StdString
    public native String GetName();

    public native int GetStatus();

    public native int GetTotalPostedJobs();

    public native void SetName(@StdString String name);

    public native void SetStatus(int status);

    public native void SetTotalPostedJobs(int totalPostedJobs);
}
