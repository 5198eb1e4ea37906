package com.melnofen.mobile.android.bbfoundation.util.content;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ContentDownloader {

    public interface ContentDownloaderListener {
        public enum ERROR_TYPE {
            OTHER,
            FILE_TOO_LARGE,
            NO_CONNECTION,
            CANCELED
        }

        /**
         * Called when downloader actually knows the name of the file.
         * Used when file name parameter was null
         * @param fileDownloader It will be the instance of the current ContentDownloader
         * @param filename name of the downloaded file
         */
        public void onFileNameResolved(ContentDownloader fileDownloader, String filename);

        public void onDownloadFinished(ContentDownloader fileDownloader, String localPath);
        public void onProgressChanged(ContentDownloader fileDownloader, float progress);
        public void onDownloadError(ContentDownloader fileDownloader, ERROR_TYPE type);

    }

    /**
     * Specifies storage location for downloaded files
     */
    public enum StorageMode {
        APP_CACHE, // downloaded file will be placed in application external cache dir
        PUBLIC_DIR // downloaded file will be stored in public directory (generally sdcard) under app name dir
    }


    /**
     * Retrieves file from the given url and saves it under the given params
     * @param subdir optional subdirectory for saving file.
     * @param urlStr the source url of the file to be retrieved
     * @param fileName optional file name.
     * @param listener the listener to get state information
     */
    public void getFile(@Nullable String subdir, @NonNull String urlStr, @Nullable String fileName,
                        @Nullable ContentDownloaderListener listener);

    /**
     * Check whether the file from the given url and parameters is already downloaded
     * @param subdir optional subdirectory for saving file.
     * @param urlStr the source url of the file to be retrieved
     * @param fileName optional file name.
     * @return local path to the file if present, null otherwise
     */
    public String checkFileDownloaded(@Nullable String subdir, @NonNull String urlStr,
                                      @Nullable String fileName);

    /**
     * Manually cancel current download. If there is no one then do nothing
     * @param removeListener optional parameter specifying whether current listener should be removed
     *                       if it is true then no listener will get notified about cancel state
     */
    public void cancelDownload(boolean removeListener);

    /**
     * Optional modality wrapper. use to disable download if file is too large
     * @param allow use true if you want to allow too large files to be downloaded
     */
    public void allowLargeFiles(boolean allow);

    /**
     * Checks if a download task is running for specified url
     *
     * @param urlStr url string to match
     * @return true if downloader is working on the same url
     */
    public boolean isTaskRunningForUrl(String urlStr);

    /**
     * Returns current storage mode
     *
     * @return one of {@link com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader.StorageMode} values
     */
    public StorageMode getStorageMode();

}
