package com.melnofen.mobile.models.shared.utility;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Wraps the native BBMobileSDK::Feature. The no-arg constructor allocates a new native object,
 * while the Pointer constructor only views existing memory and allocates nothing.
 */
@Platform(
        include = {"deviceapis/models/shared/utility/Feature.h"},
        link = {"BlackboardMobile"}
)
@Namespace("BBMobileSDK")
@Name("Feature")
public class Feature extends Pointer {

    public Feature() {
        allocate();
    }

    public Feature(Pointer p) {
        super(p);
    }

    // Array form. FeatureListResponse.setFeatures sizes it to the length of its list.
    public Feature(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    /* METHODS */

    @StdString
    public native String GetName();

    public native boolean GetEnabled();

    public native int GetType();


    public native void SetName(@StdString String name);

    public native void SetEnabled(boolean enabled);

    public native void SetType(int type);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Feature> list) {
        for (int i = 0; i < list.size(); i++) {
            Feature slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Feature put(@ByRef Feature other);
}
