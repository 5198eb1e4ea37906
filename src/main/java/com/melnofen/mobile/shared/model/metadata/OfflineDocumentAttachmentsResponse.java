/*
 * Binds a native response type that adds one attachments string to the members it inherits from
 * SharedBaseResponse. Each getter and setter call converts the value between a Java String and a
 * std::string.
 */
package com.melnofen.mobile.shared.model.metadata;

import com.melnofen.mobile.models.shared.SharedBaseResponse;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * Peer of the native BBMobileSDK::OfflineDocumentAttachmentsResponse.
 */
@Name("OfflineDocumentAttachmentsResponse")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/metadata/OfflineDocumentAttachmentsResponse.h"}, link = "BlackboardMobile")
public class OfflineDocumentAttachmentsResponse extends SharedBaseResponse {
    public OfflineDocumentAttachmentsResponse() {
        allocate();
    }

    public OfflineDocumentAttachmentsResponse(int size) {
        allocateArray(size);
    }

    // Shares p's native address, so no native object is created and nothing new is allocated.
    public OfflineDocumentAttachmentsResponse(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native @StdString String GetAttachmentsProperty();

    public native void SetAttachmentsProperty(@StdString String value);

}
