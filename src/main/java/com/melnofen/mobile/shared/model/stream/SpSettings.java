/*
 * Binds a native settings entry with display text, value, checked flag, id and an attribute
 * string. Java can also fill a native array of entries from a list by copy-assigning each one into
 * its slot.
 */
package com.melnofen.mobile.shared.model.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("SpSettings")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/stream/SpSettings.h", link = "BlackboardMobile")
public class SpSettings extends Pointer {
    public SpSettings(){
        allocate();
    }

    public SpSettings(Pointer p){
        super(p);
    }

    /**
     * The array constructor AddList relies on; the array must have at least list.size() elements.
     */
    public SpSettings(int size){
        allocateArray(size);
    }

    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetDisplayText();
    public native void SetDisplayText(@StdString String val);
    public native @StdString String GetValue();
    public native void SetValue(@StdString String val);
    public native boolean GetChecked();
    public native void SetChecked(boolean checked);
    public native @StdString String GetId();
    public native void SetId(@StdString String val);
    public native @StdString String GetAttrib();
    public native void SetAttrib(@StdString String val);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SpSettings> list) {
        for (int i = 0; i < list.size(); i++) {
            // position returns this same object moved to element i, so slot and this are one Java
            // object; for three items the loop leaves it at position 2, hence the reset after it.
            SpSettings slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Maps to the native copy assignment on the element at this pointer's position, with both
     * sides passed by reference.
     */
    public native @Name("operator =") @ByRef SpSettings put(@ByRef SpSettings other);
}
