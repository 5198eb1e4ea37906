package com.melnofen.mobile.models.apt.discover;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * JavaCPP binding to the native BBMobileSDK::Career. ModuleCareer also uses it to point at a
 * native array of careers.
 */
@Name("Career")
@Namespace("BBMobileSDK")
@Platform(include={"deviceapis/models/apt/discover/Career.h"},link={"BlackboardMobile"})
public class Career extends Pointer {
    public Career() { allocate(); }
    private native void allocate();
    public Career(int size) { allocateArray(size); }
    private native void allocateArray(int size);
    // Wraps existing native memory and keeps its position, so it can view a single array element.
    public Career(Pointer p) { super(p); }

    @StdString public native String GetId();
    public native void SetId(@StdString String id);

    @StdString public native String GetName();
    public native void SetName(@StdString String name);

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
}
