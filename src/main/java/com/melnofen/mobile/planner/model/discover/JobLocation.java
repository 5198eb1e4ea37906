/*
 * JavaCPP binding to a native job location with city, state and country strings and an integer
 * region. Discover modules hold it through a smart pointer in their location getters and setters.
 */
package com.melnofen.mobile.planner.model.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("JobLocation")
@Platform(include ="planner/model/discover/JobLocation.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class JobLocation extends Pointer {
    public JobLocation(){
        allocate();
    }

    private native void allocate();

    public JobLocation(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size locations.
     */
    public JobLocation(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    @StdString
    public native String GetCity();

    @StdString
    public native String GetCountry();

    /**
     * Region is an int code, not a name like the other fields.
     */
    public native int GetRegion();

    @StdString
    public native String GetState();

    public native void SetCity(@StdString String city);

    public native void SetCountry(@StdString String country);

    public native void SetRegion(int region);

    public native void SetState(@StdString String state);
}
