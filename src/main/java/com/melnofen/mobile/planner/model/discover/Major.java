package com.melnofen.mobile.planner.model.discover;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Native major with id and name, both passed as std::string. The Pointer constructor wraps an
 * existing object; the int one allocates an array.
 */
@Name("Major")
@Platform(include ="planner/model/discover/Major.h", link = "BlackboardMobile")
@Namespace("BBMobileSDK")
public class Major extends Pointer {

    public Major() {
        allocate();
    }

    private native void allocate();

    public Major(Pointer p) {
        super(p);
    }

    public Major(int size) { allocateArray(size);}

    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Major> list) {
        for (int i = 0; i < list.size(); i++) {
            Major slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Major put(@ByRef Major other);

    @StdString
    public native String GetId();

    @StdString
    public native String GetName();

    public native void SetId(@StdString String id);

    public native void SetName(@StdString String name);
}
