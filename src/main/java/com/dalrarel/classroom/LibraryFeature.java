package com.dalrarel.classroom;

import java.util.List;

/**
 * Uploads are tracked by the int IDs that uploadItem returns. Shared items on the server use
 * String IDs. Keep the two kinds of ID apart.
 */
public interface LibraryFeature {

    /**
     * Frees resources allocated for this feature.
     */
    void dispose();

    /**
     * The library has multiple use cases:
     * <p>
     * 1) upload any item (file) to the library which gets converted and afterwards creates
     * a shared library item on the server that can be browsed and be shown from any client
     * of the session.
     * <p>
     * 2) unshare the previously shared library items.
     * <p>
     * The following methods cover the use case in detail.
     *
     * @return true if library service is available, false otherwise
     */
    boolean isReady();


    /**
     * Uploads library item (file) to the server, and after successful upload monitor
     * conversion state and make shared library item accessible to the session.<br>
     * <p>
     * Uploading can be canceled by calling {@link #cancelUploadingItem(int)}.
     * </p>
     *
     * @param fileName    name of the file including file extension
     * @param description item description
     * @param content     file content
     * @return ID of newly created upload item
     */
    int uploadItem(final String fileName, final String description, final byte[] content);

    /**
     * Retrieve upload item from internal cache
     *
     * @return upload item. Returns null if no such upload item exists.
     */
    UploadItem getUploadItemById(int uploadId);

    /**
     * Cancels current uploading.
     *
     * @param uploadId ID of already uploaded library item.
     * @return false if upload is already canceled or currently being canceled.
     */
    boolean cancelUploadingItem(int uploadId);

    /**
     * @return list of internally cached upload items
     */
    List<UploadItem> getUploadItems();

    /**
     * @return list of previously added shared library items
     */
    List<SharedItem> getSharedItems();

    /**
     * Removes shared library item from server.
     *
     * @param itemId ID of previously uploaded library item.
     */
    void removeSharedItem(final String itemId);


    /**
     * Describes the state of uploaded library item
     *
     */
    interface UploadItem {
        String getName();

        int getUploadId();

        /**
         * Upload state and conversion state are separate values. After upload, conversion is
         * monitored before the shared item becomes accessible.
         */
        APIConstants.LibraryUploadItemState getUploadState();

        int getUploadProgress();

        APIConstants.LibraryUploadItemConversionState getConversionState();

    }

    /**
     * Represents the shared library item accessible for each session user.
     *
     */
    interface SharedItem {
        /**
         * This String ID is the value that removeSharedItem expects, not the int upload ID.
         */
        String getId();

        String getName();

        String getDescription();

        int getTotalSlides();
    }

}
