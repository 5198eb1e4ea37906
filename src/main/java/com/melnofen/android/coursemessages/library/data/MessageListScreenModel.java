/*
 * Binds a folder type to the message models shown for it. Both references are final and set once
 * in the constructor.
 */
package com.melnofen.android.coursemessages.library.data;

import java.util.List;

public class MessageListScreenModel {
    public final CourseMessageType.FolderType folderType;

    /**
     * The field uses a raw List; the constructor and getter narrow it to CourseMessageModel. final
     * fixes only the reference, not the list contents.
     */
    public final List messageList;
    public MessageListScreenModel(CourseMessageType.FolderType folderType, List<CourseMessageModel> messageList) {
        this.folderType = folderType;
        this.messageList = messageList;
    }
    public CourseMessageType.FolderType getFolderType() {
        return folderType;
    }

    public List<CourseMessageModel> getMessageList() {
        return messageList;
    }

}
