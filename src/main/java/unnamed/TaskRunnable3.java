package unnamed;

import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.DownloadTask;

import java.io.File;

/**
 * Merged class chosen by a case number: runs a download on a worker thread and reports its end to
 * the downloader's listener on the main thread.
 * 10: the task is a DownloadTask (a file fetched over http).
 * 11: the task is a ContentDownloadTask (a content uri copied to the cache).
 * A cancelled download reports nothing here: cancelDownload has told the listener already.
 * A failed download leaves no partial file behind.
 */
public final class TaskRunnable3 implements Runnable {
    public final int type;
    public final Object task;

    public TaskRunnable3(int type, Object task) {
        this.type = type;
        this.task = task;
    }

    @Override
    public void run() {
        switch (type) {
            case 10: {
                final DownloadTask downloadTask = (DownloadTask) task;
                ContentDownloader.ContentDownloaderListener.ERROR_TYPE result;
                try {
                    result = downloadTask.download();
                } finally {
                    downloadTask.running.set(false);
                }
                final ContentDownloader.ContentDownloaderListener.ERROR_TYPE error = result;
                downloadTask.downloader.mainHandler.post(() -> deliver(downloadTask.downloader,
                        downloadTask.downloader.listenerRef.get(), error, downloadTask.destinationFile));
                break;
            }
            case 11: {
                final ContentDownloadTask contentTask = (ContentDownloadTask) task;
                ContentDownloader.ContentDownloaderListener.ERROR_TYPE result;
                try {
                    result = contentTask.download();
                } finally {
                    contentTask.started.set(false);
                }
                final ContentDownloader.ContentDownloaderListener.ERROR_TYPE error = result;
                contentTask.downloader.mainHandler.post(() -> deliver(contentTask.downloader,
                        contentTask.downloader.listenerRef.get(), error, contentTask.file));
                break;
            }
            default:
                break;
        }
    }

    private static void deliver(ContentDownloader downloader, Object listenerObject,
                                ContentDownloader.ContentDownloaderListener.ERROR_TYPE error, File file) {
        if (error != null && file != null) {
            file.delete();
        }
        if (error == ContentDownloader.ContentDownloaderListener.ERROR_TYPE.CANCELED) {
            return;
        }
        ContentDownloader.ContentDownloaderListener listener = (ContentDownloader.ContentDownloaderListener) listenerObject;
        if (listener == null) {
            return;
        }
        if (error != null || file == null) {
            listener.onDownloadError(downloader, error != null ? error : ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER);
        } else {
            listener.onDownloadFinished(downloader, file.getPath());
        }
    }
}
