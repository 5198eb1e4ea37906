/*
 * Wraps a native C++ metadata record through JavaCPP. The record has an id, an organization flag
 * and a vector of OfflineMetaDataItem outline objects. getOutlineObjects splits the adapter's
 * array into per-element wrappers. setOutlineObjects copies a Java list into a new native array
 * through OfflineMetaDataItem.AddList before passing it to the native setter.
 */
package com.melnofen.mobile.shared.model.metadata;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Java wrapper over the OfflineMetaData C++ implementation
 */

@Name("OfflineMetaData")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineMetaDataItem.h","shared/model/metadata/OfflineMetaData.h"}, link = "BlackboardMobile")
public class OfflineMetaData extends Pointer {

    public OfflineMetaData() {
        // Constructs a new C++ object that JavaCPP ties to this wrapper.
        allocate();
    }

    public OfflineMetaData(Pointer p) {
        // Wraps existing native memory without allocating.
        super(p);
    }

    public OfflineMetaData(int size) {
        allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    public native boolean GetIsOrganization();

    public native void SetIsOrganization(boolean isOrganization);

    // The adapter returns the vector as one array whose capacity is its length.
    @Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>")
    public native OfflineMetaDataItem GetOutlineObjects();

    public native void SetOutlineObjects(@Adapter("VectorAdapter<BBMobileSDK::OfflineMetaDataItem>")OfflineMetaDataItem offlineMetaDataItem);

    public ArrayList<OfflineMetaDataItem> getOutlineObjects(){
        Pointer ptr = GetOutlineObjects();
        ArrayList<OfflineMetaDataItem> retArr = new ArrayList<OfflineMetaDataItem>();
        if (ptr != null) {
            // Example: 3 outline objects yield wrappers at positions 0, 1 and 2. A null array or
            // an empty vector yields an empty list.
            for (int j = 0; ptr != null && j < ptr.capacity(); j++) {
                OfflineMetaDataItem result = new OfflineMetaDataItem(ptr.position(j));
                retArr.add(result);
            }
        }
        return retArr;
    }

    public void setOutlineObjects(ArrayList<OfflineMetaDataItem> objArr) {
        // A null list throws NullPointerException. AddList copies each item into its slot and
        // rewinds to slot 0 before SetOutlineObjects reads the array.
        OfflineMetaDataItem retObjArr = new OfflineMetaDataItem(objArr.size());
        retObjArr.AddList(objArr);
        SetOutlineObjects(retObjArr);
    }
}
