/*
 * Runnable that broadcasts a folder choice on the default EventBus, putting the folder's title, id
 * and type together with its list position into a FolderSelectionModel.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.eventbusmodel.FolderSelectionModel;

import org.greenrobot.eventbus.EventBus;

public final class FolderSelectionPoster implements Runnable {

    public final CourseMessageFolders folders;
    public final int position;

    public FolderSelectionPoster(CourseMessageFolders folders, int position) {
        this.folders = folders;
        this.position = position;
    }

    @Override
    public final void run() {
        EventBus eventBus = EventBus.getDefault();
        CourseMessageFolders folders = this.folders;
        // The folder fields are read when run executes, after the posting delay, not when the
        // poster is built.
        FolderSelectionModel folderSelectionModel = new FolderSelectionModel(folders.getFolderTitle(), this.position, folders.getFolderId(), folders.getFolderType());
        eventBus.post(folderSelectionModel);
    }
}
