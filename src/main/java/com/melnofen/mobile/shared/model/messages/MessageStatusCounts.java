/*
 * Binds through JavaCPP to a native record of two message counts, the total and the unread number,
 * read and written straight on the native object.
 */
package com.melnofen.mobile.shared.model.messages;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;

@Namespace("BBMobileSDK")
@Platform(include={"shared/model/messages/MessageStatusCounts.h"},
        link = "BlackboardMobile")
@Name("MessageStatusCounts")
public class MessageStatusCounts extends Pointer {

    // Wraps an existing native address, so the count accessors act on that object.
    public MessageStatusCounts(Pointer pointer) {
        super(pointer);
    }

    public MessageStatusCounts() {
        this.allocate();
    }

    // Allocates a native array of size records.
    public MessageStatusCounts(int size) {
        this.allocateArray(size);
    }

    private native void allocate();

    private native void allocateArray(int size);

    public native int GetTotalCount();


    public native void SetTotalCount(int totalCount);

    public native int GetUnreadCount();


    public native void SetUnreadCount(int unreadCount);


}
