/*
 * Exposes shared items and uploads held by a native object: each method forwards to the content
 * wrapper with the shared pointer's address and returns the wrapper's result as is. The two nested
 * classes hold values set once at construction and only read afterwards. Upload and conversion
 * state arrive as integers and become API enums when an UploadItemImpl is built.
 */
package com.dalrarel.classroom.impl;

import com.dalrarel.classroom.APIConstants;
import com.dalrarel.classroom.LibraryFeature;

import java.util.List;

public class LibraryFeatureImpl implements LibraryFeature {

    private final ContentWrapper contentWrapper;
    private final NativeSharedPtr nativePtr;

    public LibraryFeatureImpl(ContentWrapper contentWrapper, NativeSharedPtr nativePtr)
    {
        this.contentWrapper = contentWrapper;
        this.nativePtr = nativePtr;
    }

    public boolean isReady()
    {
        return contentWrapper.isReady(nativePtr.getAddress());
    }

    public List<SharedItem> getSharedItems()
    {
        return contentWrapper.getSharedItems(nativePtr.getAddress());
    }

    /**
     * Removal is sent as a message through the wrapper, so this method returns nothing and reports
     * no success or failure.
     */
    public void removeSharedItem(String itemId)
    {
        contentWrapper.sendRemoveFileMsg(nativePtr.getAddress(),itemId);
    }

    /**
     * The returned int is the wrapper's result, passed through without checking.
     */
    public int uploadItem(String filePath,String fileName,byte[] itemData)
    {
        return contentWrapper.uploadItem(nativePtr.getAddress(),filePath,fileName,itemData);
    }

    @Override
    public UploadItem getUploadItemById(int uploadId) {
        return contentWrapper.getUploadItemById(nativePtr.getAddress(),uploadId);
    }

    @Override
    public List<UploadItem> getUploadItems() {
        return contentWrapper.getUploadItems(nativePtr.getAddress());
    }

    @Override
    public boolean cancelUploadingItem(int uploadId) {
        return contentWrapper.cancelUploadingItem(nativePtr.getAddress(),uploadId);
    }

    /**
     * Release goes through the shared pointer, while every other method reads that pointer's
     * address on each call.
     */
    public void dispose()
    {
        nativePtr.dispose();
    }

    /**
     * Holds one shared item's name, id, description and slide count exactly as given to the
     * constructor.
     */
    public static class SharedItemImpl implements SharedItem
    {
        private String name;
        private String id;
        private String description;
        private int totalSlides;

        public SharedItemImpl(String name, String id, String description, int totalSlides) {
            this.name = name;
            this.id = id;
            this.description = description;
            this.totalSlides = totalSlides;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getDescription() {
            return description;
        }

        public int getTotalSlides() {
            return totalSlides;
        }
    }

    public static class UploadItemImpl implements UploadItem
    {
        
        private String name;
        private int uploadId;
        /**
         * Stored as given, with no range check.
         */
        private int uploadProgress;
        private APIConstants.LibraryUploadItemState uploadState;
        private APIConstants.LibraryUploadItemConversionState conversionState;


        /**
         * The two state integers are converted with each enum's valueOf(int) here, once, so the
         * getters return enums without any further lookup.
         */
        public UploadItemImpl(String name, int uploadId, int progress, int upstate, int convstate) {
            this.name = name;
            this.uploadId = uploadId;
            this.uploadProgress = progress;
            this.uploadState = APIConstants.LibraryUploadItemState.valueOf(upstate);
            this.conversionState = APIConstants.LibraryUploadItemConversionState.valueOf(convstate);
        }

        public String getName() {
            return name;
        }

        public int getUploadProgress() {
            return uploadProgress;
        }

        public int getUploadId() {
            return uploadId;
        }

        public APIConstants.LibraryUploadItemState getUploadState() {
            return uploadState;
        }

        public APIConstants.LibraryUploadItemConversionState getConversionState() {
            return conversionState;
        }
    }
}
