/*
 * Wraps a native settings entry that can hold a list of child entries, and converts that child
 * list between a native vector and a Java ArrayList. The getter builds one wrapper for each
 * element of the adapter's array. The setter allocates a native array, fills it slot by slot in
 * AddList through the native assignment operator, and hands it to the vector setter.
 */
package com.melnofen.mobile.shared.model.profile;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Name("Settings")
@Namespace("BBMobileSDK")
@Platform(link = "BlackboardMobile", include = {"shared/model/profile/Settings.h"})
public class Settings extends Pointer {
    public Settings() {
        allocate();
    }

    public Settings(int size) {
        allocateArray(size);
    }

    public Settings(Pointer pointer) {
        super(pointer);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native boolean GetCanUserChange();

    public native
    @StdString
    String GetCategory();

    public native
    @StdString
    String GetCategoryLabel();

    // The adapter turns the native vector into a Settings array pointer whose capacity is the
    // element count, and getChildSettings depends on that.
    public native
    @Adapter("VectorAdapter<BBMobileSDK::Settings>")
    Settings GetChildSettings();

    public native
    @StdString
    String GetId();

    public native boolean GetIsAvailable();

    public native boolean GetIsEditable();

    public native boolean GetIsEnabled();

    public native
    @StdString
    String GetTitle();

    public native void SetCanUserChange(boolean source);

    public native void SetCategory(@StdString String source);

    public native void SetCategoryLabel(@StdString String source);

    public native void SetChildSettings(@Adapter("VectorAdapter<BBMobileSDK::Settings>") Settings source);

    public native void SetId(@StdString String source);

    public native void SetIsAvailable(boolean source);

    public native void SetIsEditable(boolean source);

    public native void SetIsEnabled(boolean source);

    public native void SetTitle(@StdString String source);

    // Returns an empty list, never null, when the native side yields no vector. Each entry is
    // built while the shared pointer sits at index i, so it keeps that index: a vector of 3 gives
    // wrappers at positions 0, 1 and 2 over one native array.
    public ArrayList<Settings> getChildSettings() {
        Settings childSettings = GetChildSettings();
        ArrayList<Settings> childSettingsJava = new ArrayList<Settings>();

        if (childSettings != null) {
            for (int i = 0, capacity = (int) childSettings.capacity(); i < capacity; i++) {
                childSettingsJava.add(new Settings(childSettings.position(i)));
            }
        }
        return childSettingsJava;
    }

    // A null list throws NullPointerException at size(). The array is sized exactly to the list,
    // so AddList has one slot for each entry.
    public void setChildSettings(ArrayList<Settings> paramsNative) {
        Settings childSettings = new Settings(paramsNative.size());
        childSettings.AddList(paramsNative);
        SetChildSettings(childSettings);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends Settings> list) {
        for (int i = 0; i < list.size(); i++) {
            Settings slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Writes other's fields into the element at this wrapper's current position, which is how
    // AddList fills slot i.
    public native @Name("operator =") @ByRef Settings put(@ByRef Settings other);
}
