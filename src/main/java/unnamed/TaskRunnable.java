package unnamed;

import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloadTask;
import com.melnofen.mobile.android.bbfoundation.util.content.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.util.content.CookieRefreshHelper;
import com.melnofen.mobile.android.bbfoundation.util.content.DownloadTask;
import com.melnofen.mobile.android.bbkit.view.AdaptiveDebounceTextWatcher;

/**
 * Merged class chosen by a case number: a task with a target and one argument.
 * 2: the debounce watcher hands the settled text (the argument) to its listener.
 * 18: a download tells its downloader's listener the file name it resolved (the argument).
 * 20: a content copy tells its downloader's listener the file name it resolved (the argument).
 * 21: the cookie helper refreshes the cookies and tells the listener (the argument) whether that
 * worked.
 */
public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object arg;

    public TaskRunnable(int type, Object target, Object arg) {
        this.type = type;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public void run() {
        switch (type) {
            case 2: {
                AdaptiveDebounceTextWatcher watcher = (AdaptiveDebounceTextWatcher) target;
                if (watcher.listener != null) {
                    watcher.listener.onDebouncedText(arg == null ? "" : arg.toString());
                }
                break;
            }
            case 18: {
                DownloadTask task = (DownloadTask) target;
                ContentDownloader.ContentDownloaderListener listener =
                        (ContentDownloader.ContentDownloaderListener) task.downloader.listenerRef.get();
                if (listener != null) {
                    listener.onFileNameResolved(task.downloader, (String) arg);
                }
                break;
            }
            case 20: {
                ContentDownloadTask task = (ContentDownloadTask) target;
                ContentDownloader.ContentDownloaderListener listener =
                        (ContentDownloader.ContentDownloaderListener) task.downloader.listenerRef.get();
                if (listener != null) {
                    listener.onFileNameResolved(task.downloader, (String) arg);
                }
                break;
            }
            case 21: {
                boolean refreshed = ((CookieRefreshHelper) target).refreshCookies();
                CookieRefreshHelper.OnRefreshListener listener = (CookieRefreshHelper.OnRefreshListener) arg;
                if (listener != null) {
                    listener.onRefreshed(refreshed);
                }
                break;
            }
            default:
                break;
        }
    }
}
