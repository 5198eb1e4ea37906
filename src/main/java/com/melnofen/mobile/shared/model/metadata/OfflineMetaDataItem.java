/*
 * Wraps a native C++ outline item through JavaCPP. The item has position, id, size, type,
 * modification and course fields, plus child items of the same type, so items nest as a tree.
 * getItems splits the native child vector into wrappers. setItems sizes a new native array to the
 * list, fills it with AddList through the bound copy assignment, and passes it to SetItems.
 */
package com.melnofen.mobile.shared.model.metadata;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Java wrapper over the OfflineMetaDataItem C++ implementation
 */

@Name("OfflineMetaDataItem")
@Namespace("BBMobileSDK")
@Platform(include = "shared/model/metadata/OfflineMetaDataItem.h", link = "BlackboardMobile")
public class OfflineMetaDataItem extends Pointer {

    public OfflineMetaDataItem() {
        // Constructs a new C++ item that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineMetaDataItem(Pointer p) {
        // Wraps an existing native item, such as an element of a child array, without allocating.
        super(p);
    }

    public OfflineMetaDataItem(int size) {
        // Allocates a native array of size items; AddList fills it slot by slot.
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetPosition();

    public native void SetPosition(@StdString String position);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    public native long GetItemFileSize();

    public native void SetItemFileSize(long itemFileSize);

    public native int GetCourseOutLineType();

    public native void SetCourseOutLineType(int courseOutlineType);

    public native int GetUpdateType();

    public native void SetUpdateType(int updateType);

    public native long GetModifiedDate();

    public native void SetModifiedDate(long modifiedDate);

    @StdString
    public native String GetCourseId();

    public native void SetCourseId(@StdString String courseId);

    /**
     * The adapter returns the child vector as one array whose capacity is the child count.
     */
    @Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>")
    public native OfflineMetaDataItem GetItems();

    public native void SetItems(@Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>")OfflineMetaDataItem offlineItems);

    public ArrayList<OfflineMetaDataItem> getItems(){
        Pointer ptr = GetItems();
        ArrayList<OfflineMetaDataItem> retArr = new ArrayList<OfflineMetaDataItem>();
        if (ptr != null) {
            // Example: 2 children give wrappers at positions 0 and 1, and each child can have
            // children of its own. A null or empty child vector gives an empty list.
            for (int j = 0; ptr != null && j < ptr.capacity(); j++) {
                OfflineMetaDataItem result = new OfflineMetaDataItem(ptr.position(j));
                retArr.add(result);
            }
        }
        return retArr;
    }

    public void setItems(ArrayList<OfflineMetaDataItem> objArr) {
        // A null list throws NullPointerException. Because the array is sized to the list, AddList
        // never indexes past it.
        OfflineMetaDataItem retObjArr = new OfflineMetaDataItem(objArr.size());
        retObjArr.AddList(objArr);
        SetItems(retObjArr);
    }

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends OfflineMetaDataItem> list) {
        for (int i = 0; i < list.size(); i++) {
            // position(i) moves this wrapper and returns it, so slot is this same object pointing
            // at element i.
            OfflineMetaDataItem slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    /**
     * Binds the C++ copy assignment: the element at the current position is overwritten from
     * other, which is why AddList sets the position before each call.
     */
    public native @Name("operator =") @ByRef OfflineMetaDataItem put(@ByRef OfflineMetaDataItem other);
}
