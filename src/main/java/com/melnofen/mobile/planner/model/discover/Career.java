package com.melnofen.mobile.planner.model.discover;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Career used for parsing the Career list.
 * Plugin: org.bytedeco.javacpp
 */
@Name("Career")
@Platform(include ="planner/model/discover/Career.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Career extends Pointer {
    /**
     * Allocates one new native Career.
     */
    public Career(){
        allocate();
    }

    private native void allocate();

    /**
     * Wraps an existing native object without allocating.
     */
    public Career(Pointer p) {
        super(p);
    }

    /**
     * Allocates a native array of size elements.
     */
    public Career(int size) {
        allocateArray(size);
    }

    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Career> list) {
        for (int i = 0; i < list.size(); i++) {
            Career slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Career put(@ByRef Career other);

    @StdString
    public native String GetDescription();

    @StdString
    public native String GetId();

    @StdString
    public native String GetName();

    public native void SetDescription(@StdString  String descriptions);

    public native void SetId(@StdString  String id);

    public native void SetName(@StdString  String name);
}
