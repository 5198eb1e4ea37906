package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * JavaCPP binding to the native BBMobileSDK::Major. The int constructor allocates a native array
 * of that many objects, while the Pointer constructor only wraps.
 */
@Name("Major")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/Major.h"},link={"BlackboardMobile"})
public class Major extends Pointer {
    public Major() { allocate(); }
    private native void allocate();
    public Major(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    public Major(Pointer p) { super(p); }
    
    @StdString public native String GetId();
    public native void SetId(@StdString String id);

    @StdString public native String GetName();
    public native void SetName(@StdString String name);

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
}
