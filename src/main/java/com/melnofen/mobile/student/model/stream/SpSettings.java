/*
 * Java peer, through JavaCPP, for a native settings entry made of an attribute, a display text, an
 * id, a value and a checked flag, all read and written through native accessors. The int
 * constructor, AddList and put together let a Java list of entries be copied into one native
 * array.
 */
package com.melnofen.mobile.student.model.stream;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Platform(include = "student/model/stream/SpSettings.h", link = "BlackboardMobile")
@Name("SpSettings")
@Namespace("BBMobileSDK")
public class SpSettings extends Pointer {
    public SpSettings(Pointer p) { super(p); }
    public SpSettings(int size) { allocateArray(size); }
    public SpSettings() { allocate(); }
    private native void allocate();
    private native void allocateArray(int size);

    public native @StdString String GetAttrib();
    public native void SetAttrib(@StdString String s);

    public native boolean GetChecked();
    public native void SetChecked(boolean b);

    public native @StdString String GetDisplayText();
    public native void SetDisplayText(@StdString String s);

    public native @StdString String GetId();
    public native void SetId(@StdString String s);

    public native @StdString String GetValue();
    public native void SetValue(@StdString String s);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends SpSettings> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) returns this same peer moved to slot i, so put writes into that slot.
            // The array must have at least list.size() slots.
            SpSettings slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef SpSettings put(@ByRef SpSettings other);
}
