/*
 * Java peer of a native pair of int counters, total and unread, with native getters and setters.
 * It is the leaf reached from MessageFolder through FolderCount.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

/**
 * Peer of the native BBMobileSDK::MessageCounts.
 */
@Name("MessageCounts")
@Namespace("BBMobileSDK")
@Platform(include = {"shared/model/messages/MessageCounts.h"}, link = "BlackboardMobile")
public class MessageCounts extends Pointer {
    public MessageCounts() {
        allocate();
    }

    public MessageCounts(int size) {
        allocateArray(size);
    }

    public MessageCounts(Pointer p) {
        super(p);
    }

    private native void allocate();

    private native void allocateArray(int size);

    // The two counters are ints set independently; nothing here keeps unread at or below total.
    public native int GetTotalCount();

    public native void SetTotalCount(int value);

    public native int GetUnreadCount();

    public native void SetUnreadCount(int value);

}
