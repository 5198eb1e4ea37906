/*
 * Immutable event describing one folder choice: its display title, its pager position, its folder
 * id and its folder type. CourseMessagesHomeFragment receives it on the EventBus and uses the
 * title for its selector and the position to switch pages.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

import com.melnofen.android.coursemessages.library.data.CourseMessageType;

public class FolderSelectionModel {
    public final String folderId;
    public final CourseMessageType.FolderType folderType;
    /**
     * Index of the folder's page in the home pager, passed straight to setCurrentItem.
     */
    public final int position;
    public final String title;

    public FolderSelectionModel(String title, int position, String folderId, CourseMessageType.FolderType folderType) {
        this.title = title;
        this.position = position;
        this.folderId = folderId;
        this.folderType = folderType;
    }

    public String getFolderId() {
        return this.folderId;
    }

    public CourseMessageType.FolderType getFolderType() {
        return this.folderType;
    }

    public int getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }
}
