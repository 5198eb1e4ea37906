package com.melnofen.mobile.models.apt.institution;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Defines the campus of an institution
 */
@Namespace("BBMobileSDK")
@Name("Campus")
@Platform(include = "deviceapis/models/apt/institution/Campus.h", link = "BlackboardMobile")
public class Campus extends Pointer {
    /**
     * Allocates one native Campus owned by this wrapper.
     */
    public Campus() {
        super();
        allocate();
    }

    /**
     * Wraps native memory allocated elsewhere; nothing is allocated here.
     */
    public Campus(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of i Campus objects.
     */
    public Campus(int i) {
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

    /**
     * Sets the campus name, even though the parameter is called id.
     */
    public native void SetName(@StdString String id);

    public native boolean GetIsMain();

    public native void SetIsMain(boolean isMain);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Campus> list) {
        for (int i = 0; i < list.size(); i++) {
            Campus slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Campus put(@ByRef Campus other);
}
