package com.melnofen.mobile.shared.model.metadata;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;
import java.util.List;
import org.bytedeco.javacpp.annotation.ByRef;

/**
 * Peer of the native BBMobileSDK::OfflineCourseMetaDataResult.
 */
@Name("OfflineCourseMetaDataResult")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineCourseMetaDataResult.h"}, link = "BlackboardMobile")
public class OfflineCourseMetaDataResult extends Pointer {
    public OfflineCourseMetaDataResult() {
        allocate();
    }

    public OfflineCourseMetaDataResult(int size) {
        allocateArray(size);
    }

    public OfflineCourseMetaDataResult(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetCourseId();

    public native void SetCourseId(@StdString String value);

    public native int GetErrorCode();

    public native void SetErrorCode(int value);

    // Copies the list's objects into the slots of this array (made with the int constructor), in
    // order, through the native copy assignment; position goes back to 0 for the vector setters.
    public void AddList(List<? extends OfflineCourseMetaDataResult> list) {
        for (int i = 0; i < list.size(); i++) {
            OfflineCourseMetaDataResult slot = position(i);
            slot.put(list.get(i));
        }
        position(0);
    }

    public native @Name("operator =") @ByRef OfflineCourseMetaDataResult put(@ByRef OfflineCourseMetaDataResult other);
}
