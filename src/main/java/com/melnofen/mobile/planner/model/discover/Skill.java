package com.melnofen.mobile.planner.model.discover;

import java.util.List;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Binds BBMobileSDK::Skill. Id and name are C++ std::string members.
 */
@Name("Skill")
@Namespace("BBMobileSDK")
@Platform(include = "planner/model/discover/Skill.h", link = "BlackboardMobile")
public class Skill extends Pointer {
    public Skill() { allocate(); }
    /**
     * Wraps an existing address, as getSkills does for each vector element.
     */
    public Skill(Pointer p) { super(p); }
    public Skill(int size) { allocateArray(size); }

    private native void allocate();
    private native void allocateArray(int size);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Skill> list) {
        for (int i = 0; i < list.size(); i++) {
            Skill slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef Skill put(@ByRef Skill other);

    /**
     * Each call converts between std::string and a Java String.
     */
    public native @StdString String GetId();
    public native void SetId(@StdString String string);

    public native @StdString String GetName();
    public native void SetName(@StdString String string);
}
