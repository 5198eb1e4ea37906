/*
 * Java peer of a native per-folder count holder whose only member is a MessageCounts reached
 * through a native smart pointer; MessageFolder in turn holds one of these.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

/**
 * Peer of the native BBMobileSDK::FolderCount.
 */
@Name("FolderCount")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/messages/FolderCount.h"}, link = "BlackboardMobile")
public class FolderCount extends Pointer {
    public FolderCount() {
        allocate();
    }

    public FolderCount(int size) {
        allocateArray(size);
    }

    public FolderCount(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // Chain GetMessageStatusCounts().GetUnreadCount() to read a folder's unread total; the result
    // wraps the native counts object rather than copying it.
    @SmartPtr(retType = "BBMobileSDK::MessageCounts")
    public native MessageCounts GetMessageStatusCounts();

    @SmartPtr(paramType = "BBMobileSDK::MessageCounts")
    public native void SetMessageStatusCounts(MessageCounts value);

}
