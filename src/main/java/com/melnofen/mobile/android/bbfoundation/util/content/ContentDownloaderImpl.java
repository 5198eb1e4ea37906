/*
 * Downloads http(s) content to local files on a pool of 2 to 4 threads shared by all instances,
 * and reports to a weakly held listener. getFile stores the listener and skips a repeat request
 * for the URL already running. Otherwise it flags any other running task as cancelled, then either
 * submits a new DownloadTask or, when offline, reports a previously saved file or NO_CONNECTION.
 * DownloadTask calls back into getDownloadDirectory and reads allowLargeFiles, contextRef and
 * mainHandler. Each instance tracks only its most recent task.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.TaskRunnable3;

public class ContentDownloaderImpl implements ContentDownloader {

  public static final ExecutorService executor;
  public static final int CONNECTION_TIMEOUT = 5 * 1000;
  public static final int CONNECTION_READ_TIMEOUT = 15 * 1000;
  /**
   * Most recent task started by getFile; cancelDownload and isTaskRunningForUrl inspect only this
   * one.
   */
  public DownloadTask task;

  /**
   * Held weakly: once the Context is collected, getFile does nothing and getDownloadDirectory
   * returns null.
   */
  public final WeakReference contextRef;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * When false, DownloadTask refuses files of FILE_SIZE_TOO_LARGE bytes or more while on a mobile
   * connection.
   */
  public boolean allowLargeFiles = false;

  static {
    final int nThreads = Runtime.getRuntime().availableProcessors();	// Get the number of available processors
    // Clamps the processor count to 2..4, e.g. 8 cores give 4 threads and 1 core gives 2.
    final int threadPoolSize = Math.max(2, Math.min(4, nThreads));
    executor = Executors.newFixedThreadPool(threadPoolSize);  // Thread pool
  }

  public WeakReference listenerRef;
  public final ContentDownloader.StorageMode storageMode;

  /**
   * 15 MiB, i.e. 15,728,640 bytes, compared against the response Content-Length.
   */
  public static final int FILE_SIZE_TOO_LARGE = 15 * 1024 * 1024;

  public ContentDownloaderImpl(final Context context, final ContentDownloader.StorageMode storageMode) {
    this.contextRef = new WeakReference(context);
    this.listenerRef = new WeakReference<ContentDownloaderListener>(null);
    this.storageMode = storageMode;
  }

  /**
   * Builds and creates the target folder, e.g. PUBLIC_DIR with APP_NAME "X" and DIRECTORY "docs"
   * gives externalFilesDir/X/docs. Returns null if the Context is gone, no base directory is
   * available, or mkdirs fails.
   */
  public final String getDownloadDirectory(@Nullable final String DIRECTORY) {
    String path = null;
    File file;
    if (contextRef != null && contextRef.get() != null) {
      Context app = (Context) contextRef.get();
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        // we have SD Card or at least external storage
        switch (storageMode) {
          case APP_CACHE:
            file = app.getExternalCacheDir();
            break;
          case PUBLIC_DIR:
            file = app.getExternalFilesDir(null);
            // External files dir can be unavailable even when storage reports mounted; falls back
            // to internal cache.
            if (file == null) {
              file = app.getCacheDir();
            }
            break;
          default:
            file = app.getCacheDir();
            break;
        }
      } else {
        // only internal storage
        file = app.getCacheDir();
      }
      path = file != null ? file.getPath() : null;

      if (path != null) {
        StringBuilder builder = new StringBuilder();
        builder.append(path);

        // Only PUBLIC_DIR adds the app-name segment; cache modes write straight under the cache
        // root.
        if (storageMode == ContentDownloader.StorageMode.PUBLIC_DIR) {
          builder.append(File.separator);
          builder.append(StringUtil.isEmpty(ContentDownloaderFactory.APP_NAME) ? app.getPackageName() : ContentDownloaderFactory.APP_NAME);
        }

        String direction = "";
        if (!StringUtil.isEmpty(DIRECTORY)) {
          direction = File.separator + DIRECTORY;
          builder.append(direction);
        }
        file = new File(builder.toString());

        if (!file.exists()) {
          if (!file.mkdirs()) {
            return null;
          }
        }
        path = file.getPath();

      }
    }

    return path;
  }

  @Override
  public void allowLargeFiles(final boolean allowLargeFiles) {
    this.allowLargeFiles = allowLargeFiles;
  }

  @Override
  public void cancelDownload(boolean removeListener) {
    if (removeListener) {
      listenerRef.clear();
    }

    if (task != null && task.running.get()) {
      DownloadTask currentTask = task;
      AtomicBoolean started = currentTask.running;
      Future f = currentTask.future;
      boolean canceled = false;

      if (f != null) {
        // Interrupts the worker; returns false if the task already completed, in which case no
        // flag is set and no callback fires.
        canceled = f.cancel(true);
      } else {
        // Without a future, a task still marked running counts as cancelled.
        canceled = started.get();
      }

      if (canceled) {
        currentTask.cancelled.set(true);
      }

      // Cleared in every case so isTaskRunningForUrl stops matching and a new getFile for the same
      // URL can start.
      started.set(false);

      if (canceled) {
        ContentDownloaderListener listener = (ContentDownloaderListener) listenerRef.get();
        if (listener != null) {
          listener.onDownloadError(this, ContentDownloaderListener.ERROR_TYPE.CANCELED);
        }
      }
    }
  }

  @Override
  public String checkFileDownloaded(@Nullable String DIRECTORY, @NonNull String path, @Nullable String fileName) {
    if (fileName != null) {
      String dir = getDownloadDirectory(DIRECTORY);
      File file = new File(dir, fileName);
      String file_path = file.getPath();
      Logr.debug("Looking for file: " + file_path);
      if (file.exists()) {
        Logr.debug("File found: " + file_path);
        return file_path;
      }
    }
    return null;
  }

  @Override
  public void getFile(String DIRECTORY, @NonNull String path, @Nullable String fileName, ContentDownloaderListener contentDownloaderListener) {
    // The listener is replaced even when the call returns early as a duplicate.
    listenerRef = new WeakReference<ContentDownloaderListener>(contentDownloaderListener);
    if (isTaskRunningForUrl(path)) {
      Logr.error("ContentDownloaderImpl", "trying to download while already downloading");
      return;
    }
    if (task != null && task.running.get()) {
      // A task for a different URL is only flagged; its loop stops at the next cancelled check and
      // no CANCELED callback is sent here.
      task.cancelled.set(true);
    }
    if (contextRef != null && contextRef.get() != null) {
      boolean hasConnectionToInt = DeviceUtil.isConnectedToInternet((Context) contextRef.get());
      if (hasConnectionToInt) {
        task = new DownloadTask(this, DIRECTORY, fileName, path);
        // Marked running before submission so an immediate repeat call is already seen as a
        // duplicate.
        task.running.set(true);
        Runnable r = new TaskRunnable3(10, task);
        task.future = executor.submit(r);
      } else {
        ContentDownloaderListener listener = (ContentDownloaderListener) listenerRef.get();
        // Offline, a file saved earlier under the same directory and name is reported as a
        // finished download.
        String downloadedPath = checkFileDownloaded(DIRECTORY, path, fileName);
        if (!StringUtil.isEmpty(downloadedPath)) {
          if (listener != null) {
            Logr.info("No internet connection, but local file found. Using it!");
            listener.onDownloadFinished(this, downloadedPath);
          }
        } else if (listener != null) {
          listener.onDownloadError(this, ContentDownloaderListener.ERROR_TYPE.NO_CONNECTION);
        }
      }
    }
  }

  @Override
  public ContentDownloader.StorageMode getStorageMode() {
    return storageMode;
  }

  @Override
  public boolean isTaskRunningForUrl(final String trimmed) {
    // Exact string comparison, so URLs that differ only in form count as different downloads.
    return task != null && task.running.get() && task.url.equals(trimmed);
  }
}
