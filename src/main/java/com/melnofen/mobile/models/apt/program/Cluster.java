/*
 * Exposes the native BBMobileSDK Cluster to Java through JavaCPP, with its id and name crossing as
 * std::string through @StdString. The no-argument constructor allocates one native object, the int
 * constructor an array of that many, and the Pointer constructor wraps existing memory.
 */
package com.melnofen.mobile.models.apt.program;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Name("Cluster")
@Namespace("BBMobileSDK")
@Platform(include = "deviceapis/models/apt/program/Cluster.h", link = "BlackboardMobile")
public class Cluster extends Pointer {
    public Cluster() {
        allocate();
    }

    public Cluster(int i) {
        allocateArray(i);
    }

    public Cluster(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @StdString public native String GetId();

    public native void SetId(@StdString String id);

    @StdString public native String GetName();

    public native void SetName(@StdString String name);
}
