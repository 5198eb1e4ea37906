/*
 * Binds one native asset record with four string fields: name, path, resource path and type. Each
 * accessor converts its value between a Java String and a std::string on every call. Records come
 * singly, as a native array of a given size, or around an existing address. AddList fills such an
 * array one element at a time through put.
 */
package com.melnofen.mobile.shared.model.metadata;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::OfflineUltraDocumentAssets.
 */
@Name("OfflineUltraDocumentAssets")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineUltraDocumentAssets.h"}, link = "BlackboardMobile")
public class OfflineUltraDocumentAssets extends Pointer {
    public OfflineUltraDocumentAssets() {
        allocate();
    }

    public OfflineUltraDocumentAssets(int size) {
        allocateArray(size);
    }

    public OfflineUltraDocumentAssets(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetName();

    public native void SetName(@StdString String value);

    public native @StdString String GetPath();

    public native void SetPath(@StdString String value);

    public native @StdString String GetResourcePath();

    public native void SetResourcePath(@StdString String value);

    public native @StdString String GetType();

    public native void SetType(@StdString String value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends OfflineUltraDocumentAssets> list) {
        for (int i = 0; i < list.size(); i++) {
            // position sets the element index on this same object and returns it, so put on the
            // next line writes element i of the native array.
            OfflineUltraDocumentAssets slot = position(i);
            slot.put(list.get(i));
        }
        // Without this reset, later native calls would keep using the last copied element instead
        // of the start of the array.
        position(0);
    }

    public native @Name("operator =") @ByRef OfflineUltraDocumentAssets put(@ByRef OfflineUltraDocumentAssets other);
}
