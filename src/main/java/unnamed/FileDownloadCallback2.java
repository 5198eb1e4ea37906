package unnamed;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryCache;
import com.melnofen.android.bblearnshared.collaborate.util.CollabLibraryItemUploadListener;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;

/**
 * The download of a course file that CollabLibraryCache shares into the session: its name and
 * progress go to the item; once on the device the file is uploaded to the session library; a
 * cancelled or failed download marks the item so. Either way the cache lets go of this listener.
 */
public final class FileDownloadCallback2 implements ContentDownloader.ContentDownloaderListener {
    public final CollabLibraryCache cache;
    public final CollabLibraryItemHolder item;

    public FileDownloadCallback2(CollabLibraryCache cache, CollabLibraryItemHolder item) {
        this.cache = cache;
        this.item = item;
    }

    @Override
    public void onFileNameResolved(ContentDownloader downloader, String filename) {
        item.setItemFileName(filename);
    }

    @Override
    public void onDownloadFinished(ContentDownloader downloader, String localPath) {
        item.getLibraryItem().setPath(localPath);
        String uploadTaskId = cache.uploadFile(localPath, new CollabLibraryItemUploadListener(item));
        item.setUploadTaskId(uploadTaskId);
        Logr.debug(CollabLibraryCache.class.getName(), "Starting upload " + uploadTaskId);
        item.setDownloader(null);
        CollabLibraryCache.accessDownloadListeners(cache).remove(downloader);
    }

    @Override
    public void onProgressChanged(ContentDownloader downloader, float progress) {
        item.setDownloadProgress((int) (progress * 100f));
    }

    @Override
    public void onDownloadError(ContentDownloader downloader, ERROR_TYPE type) {
        item.setStatus(type == ERROR_TYPE.CANCELED ? ObrinexSDKConstants.LibraryUploadStatus.CANCELLED
                : ObrinexSDKConstants.LibraryUploadStatus.FAILED);
        item.setDownloader(null);
        CollabLibraryCache.accessDownloadListeners(cache).remove(downloader);
    }
}
