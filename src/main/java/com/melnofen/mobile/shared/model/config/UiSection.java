/*
 * Wraps a native UI section that holds an int name and a list of UI properties. It converts the
 * adapted property vector to and from an ArrayList. It can also act as an array of sections: the
 * int constructor allocates the slots, AddList copies Java-side sections into them, and put
 * exposes the native assignment operator that does the copying.
 */
package com.melnofen.mobile.shared.model.config;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

@Namespace("BBMobileSDK")
@Name("UiSection")
@Platform(include = {"shared/model/config/UiProperty.h", "shared/model/config/UiSection.h"}, link = "BlackboardMobile")
public class UiSection extends Pointer {

    public UiSection() {
        allocate();
    }

    public UiSection(Pointer pointer) {
        super(pointer);
    }

    public UiSection(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetName();

    @Adapter("VectorAdapter<BBMobileSDK::UiProperty>")
    public native UiProperty GetUiProperty();

    public native void SetName(int param);

    public native void SetUiProperty(@Adapter("VectorAdapter<BBMobileSDK::UiProperty>") UiProperty param);

    public ArrayList<UiProperty> getUiProperty() {
        // A null vector gives an empty list. Otherwise capacity() is the count, and element i
        // wraps the returned pointer positioned at i.
        Pointer pArray = GetUiProperty();
        ArrayList<UiProperty> categories = new ArrayList<>();
        if (pArray != null) {
            for (int i = 0; i < pArray.capacity(); i++) {
                categories.add(new UiProperty(pArray.position(i)));
            }
        }
        return categories;
    }

    public void setUiProperty(ArrayList<UiProperty> list) {
        // The property array is sized to the list before it is filled, so a null list throws here.
        UiProperty uiProperty = new UiProperty(list.size());
        uiProperty.AddList(list);
        SetUiProperty(uiProperty);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends UiSection> list) {
        for (int i = 0; i < list.size(); i++) {
            UiSection slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    // Binds the native copy assignment: the slot this wrapper currently points at is overwritten
    // with a copy of other.
    public native @Name("operator =") @ByRef UiSection put(@ByRef UiSection other);
}
