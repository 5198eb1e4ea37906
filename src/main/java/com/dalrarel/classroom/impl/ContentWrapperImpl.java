/*
 * Implements ContentWrapper with native methods, so uploads, cancels and listings run in native
 * code, which also builds the returned List and item objects.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.LibraryFeature;

import java.util.List;

public class ContentWrapperImpl implements ContentWrapper {
    @Override public native void sendRemoveFileMsg(long instancePtrAsLong, String filekey);

    /**
     * The whole file is passed as one byte array, so its size is bounded by what the Java heap can
     * hold at once.
     */
    @Override public native int uploadItem(long instancePtrAsLong, String filename, String creator, byte[] filedata);

    @Override public native boolean cancelUploadingItem(long instancePtrAsLong, int fiUniqueId);

    @Override public native List<LibraryFeature.UploadItem> getUploadItems(long instancePtrAsLong);

    @Override public native LibraryFeature.UploadItem getUploadItemById(long instancePtrAsLong, int fiUniqueId);

    @Override public native List<LibraryFeature.SharedItem> getSharedItems(long instancePtrAsLong);

    @Override public native boolean isReady(long instancePtrAsLong);
}
