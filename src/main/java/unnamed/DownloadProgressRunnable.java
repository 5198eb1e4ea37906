/*
 * Hands one progress value to a downloader's listener. The task is held as Object so that one
 * class can serve two task types, and kind selects the cast. Both branches read the same two
 * things: the downloader, and the listener held in its listenerRef.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.DownloadTask;

/**
 * Posted to the main thread with a download's progress (0 to 1), for the downloader's listener.
 * kind 0: the task is a DownloadTask; kind 1: a ContentDownloadTask.
 */
public final class DownloadProgressRunnable implements Runnable {
    public final float progress;
    public final int kind;
    public final Object task;

    public DownloadProgressRunnable(float progress, int kind, Object task) {
        this.progress = progress;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        ContentDownloader downloader;
        Object listener;
        // Any kind other than 0 takes the ContentDownloadTask cast. A kind that does not match the
        // task's real type throws ClassCastException.
        if (kind == 0) {
            DownloadTask downloadTask = (DownloadTask) task;
            downloader = downloadTask.downloader;
            // The listener is read when this runs, not when it is posted. If the reference no
            // longer holds one by then, the progress is dropped.
            listener = downloadTask.downloader.listenerRef.get();
        } else {
            ContentDownloadTask contentTask = (ContentDownloadTask) task;
            downloader = contentTask.downloader;
            listener = contentTask.downloader.listenerRef.get();
        }
        if (listener != null) {
            ((ContentDownloader.ContentDownloaderListener) listener).onProgressChanged(downloader, progress);
        }
    }
}
