/*
 * Java peer of a native message folder with an id, a name, a type string and a FolderCount.
 * Strings are copied across at each native call, while the counts stay native behind a smart
 * pointer. AddList copies Java-side folders one by one into a native array built with the int
 * constructor.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::MessageFolder.
 */
@Name("MessageFolder")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/messages/MessageFolder.h"}, link = "BlackboardMobile")
public class MessageFolder extends Pointer {
    public MessageFolder() {
        allocate();
    }

    // Allocates size native folders in one array, ready to be filled by AddList.
    public MessageFolder(int size) {
        allocateArray(size);
    }

    public MessageFolder(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Returns the FolderCount peer; from it, GetMessageStatusCounts leads to the int totals.
    @SmartPtr(retType = "BBMobileSDK::FolderCount") public native FolderCount GetCounts();

    @SmartPtr(paramType = "BBMobileSDK::FolderCount")
    public native void SetCounts(FolderCount value);

    // Folder name, type and id are all std::string natively and are converted on every call.
    public native @StdString String GetFolderName();

    public native void SetFolderName(@StdString String value);

    public native @StdString String GetFolderType();

    public native void SetFolderType(@StdString String value);

    public native @StdString String GetId();

    public native void SetId(@StdString String value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends MessageFolder> list) {
        for (int i = 0; i < list.size(); i++) {
            // For a list of three folders, slots 0, 1 and 2 are filled by assignment in that
            // order.
            MessageFolder slot = position(i);
            slot.put(list.get(i));
        }
        // Reset so the array is read from its first folder rather than from the last filled slot.
        position(0);
    }

    // Native copy assignment into the slot at the current position, taking other by reference.
    public native @Name("operator =") @ByRef MessageFolder put(@ByRef MessageFolder other);
}
