/*
 * Holds one message folder's title, id, type and message count as public fields with getters and
 * setters. Equality and hashing use only title, id and type, so two folders that differ only in
 * totalMessageCount compare equal and share a hash code.
 */
package com.melnofen.android.coursemessages.library.data;

import java.util.Objects;

public class CourseMessageFolders {
    public String folderTitle;
    public String folderId;
    public CourseMessageType.FolderType folderType;
    public int totalMessageCount;

    public CourseMessageFolders(String folderTitle, String folderId, CourseMessageType.FolderType folderType,int totalMessageCount) {
        this.folderTitle = folderTitle;
        this.folderId = folderId;
        this.folderType = folderType;
        this.totalMessageCount=totalMessageCount;
    }

    /**
     * The no-argument constructor leaves both strings and the type null and the count zero; equals
     * and hashCode accept those nulls through Objects.
     */
    public CourseMessageFolders(){}

    public String getFolderId() {
        return folderId;
    }

    public String getFolderTitle() {
        return folderTitle;
    }

    public CourseMessageType.FolderType getFolderType() {
        return folderType;
    }


    public void setFolderId(String folderId) {
        this.folderId = folderId;
    }

    public void setFolderTitle(String folderTitle) {
        this.folderTitle = folderTitle;
    }

    public void setFolderType(CourseMessageType.FolderType folderType) {
        this.folderType = folderType;
    }

    public int getTotalMessageCount() {
        return totalMessageCount;
    }

    public void setTotalMessageCount(int totalMessageCount) {
        this.totalMessageCount = totalMessageCount;
    }

    @Override
    public int hashCode() {
        // This must use the same three fields as equals; adding totalMessageCount to one but not
        // the other would break hash-based collections.
        return Objects.hash(folderTitle, folderId, folderType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof means a subclass instance never equals a
        // plain CourseMessageFolders.
        if (o == null || getClass() != o.getClass()) return false;
        CourseMessageFolders folders = (CourseMessageFolders) o;
        // folderType can be compared with == because enum constants are singletons.
        return  Objects.equals(folderTitle, folders.folderTitle) &&
                Objects.equals(folderId, folders.folderId) && folderType == folders.folderType;
    }
}
