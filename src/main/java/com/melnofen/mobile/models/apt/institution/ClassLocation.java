package com.melnofen.mobile.models.apt.institution;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Defines the class location of an school
 */
@Namespace("BBMobileSDK")
@Name("ClassLocation")
@Platform(include = "deviceapis/models/apt/institution/ClassLocation.h", link = "BlackboardMobile")
public class ClassLocation extends Pointer {
    /**
     * Allocates one native ClassLocation owned by this wrapper.
     */
    public ClassLocation() {
        super();
        allocate();
    }

    /**
     * Wraps an existing native object; no allocation happens here.
     */
    public ClassLocation(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of i ClassLocation objects, for example to fill a vector.
     */
    public ClassLocation(int i) {
        super();
        allocateArray(i);
    }

    private native void allocate();

    private native void allocateArray(int i);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetName();

    public native void SetName(@StdString String name);

    public native int GetPublishedClassNumber();

    public native void SetPublishedClassNumber(int value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends ClassLocation> list) {
        for (int i = 0; i < list.size(); i++) {
            ClassLocation slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef ClassLocation put(@ByRef ClassLocation other);
}
