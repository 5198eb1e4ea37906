/*
 * Declares library content operations on a native instance address: removing by file key,
 * uploading raw bytes, cancelling, and listing upload and shared items.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.LibraryFeature;

import java.util.List;

public interface ContentWrapper {
    void sendRemoveFileMsg(long instancePtrAsLong, String filekey);
    /**
     * The int returned has the same type as the fiUniqueId taken by the two methods below.
     */
    int uploadItem(long instancePtrAsLong, String filename, String creator, byte[] filedata);
    boolean cancelUploadingItem(long instancePtrAsLong, int fiUniqueId);
    List<LibraryFeature.UploadItem> getUploadItems(long instancePtrAsLong);
    LibraryFeature.UploadItem getUploadItemById(long instancePtrAsLong, int fiUniqueId);
    List<LibraryFeature.SharedItem> getSharedItems(long instancePtrAsLong);
    boolean isReady(long instancePtrAsLong);
}
