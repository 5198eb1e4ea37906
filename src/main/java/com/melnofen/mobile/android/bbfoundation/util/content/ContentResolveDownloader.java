/*
 * Serves file, content and android.resource URIs in the same way ContentDownloaderImpl serves
 * http. getFile parses the string into a Uri, wraps it in a ContentDownloadTask and submits it to
 * its own pool of 2 to 4 threads, with no connectivity check. Only the latest task is tracked, and
 * cancellation follows the same flag-and-future steps. Storage mode is always reported as
 * APP_CACHE. checkFileDownloaded looks directly in the cache root and does not use the directory
 * argument.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.TaskRunnable3;

public class ContentResolveDownloader implements ContentDownloader {

    /**
     * Separate pool from ContentDownloaderImpl's, so both kinds of download can run at the same
     * time.
     */
    public static final ExecutorService executor;
    public ContentDownloadTask task;

    /**
     * Weak, so a collected Context only affects checkFileDownloaded's choice of directory.
     */
    public final WeakReference contextRef;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        final int nThreads = Runtime.getRuntime().availableProcessors();	// Get the number of available processors
        // Same clamp as ContentDownloaderImpl: between 2 and 4 threads whatever the processor
        // count.
        final int threadPoolSize = Math.max(2, Math.min(4, nThreads));
        executor = Executors.newFixedThreadPool(threadPoolSize);  // Thread pool
    }

    public WeakReference listenerRef;


    public ContentResolveDownloader(final Context context) {
        this.contextRef = new WeakReference(context);
        this.listenerRef = new WeakReference<ContentDownloaderListener>(null);
    }

    @Override
    public void allowLargeFiles(boolean allowLargeFiles) {

    }

    @Override
    public void cancelDownload(boolean removeListener) {
        // Clearing the listener first suppresses the CANCELED callback below.
        if (removeListener) {
            listenerRef.clear();
        }

        if (task != null && task.started.get()) {
            ContentDownloadTask currentTask = task;
            AtomicBoolean started = currentTask.started;
            Future f = currentTask.future;
            boolean canceled = false;

            if (f != null) {
                // Interrupts the worker; false if it already finished, so no flag and no callback.
                canceled = f.cancel(true);
            } else {
                canceled = started.get();
            }

            if (canceled) {
                currentTask.cancelled.set(true);
            }

            // Always cleared so the same URI can be requested again right away.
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
    public String checkFileDownloaded(@Nullable String directory, @NonNull String fileUri, @Nullable String fileName) {
        if (fileName != null) {
            File dir = null;
            Context context = ((Context) contextRef.get());
            if (context != null) {
                // Uses the external cache when storage is mounted, else internal cache, with no
                // subdirectory.
                dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? context.getExternalCacheDir() : context.getCacheDir();
            }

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
    public void getFile(@Nullable String directory, @NonNull String fileUri, @Nullable String fileName, @Nullable ContentDownloaderListener contentDownloaderListener) {
        // Stored before the duplicate check, so it is kept even when the call returns early.
        listenerRef = new WeakReference<ContentDownloaderListener>(contentDownloaderListener);

        if (isTaskRunningForUrl(fileUri)) {
            Logr.error("ContentResolveDownloader", "trying to download while already downloading");
            return;
        }

        if (task != null && task.started.get()) {
            // A running task for another URI is only flagged, with no CANCELED callback.
            task.cancelled.set(true);
        }
        task = new ContentDownloadTask(this, Uri.parse(fileUri));
        // Set before submission so a repeat call with the same string is caught as a duplicate.
        task.started.set(true);

        Runnable r = new TaskRunnable3(11, task);
        task.future = executor.submit(r);
    }

    @Override
    public StorageMode getStorageMode() {
        return StorageMode.APP_CACHE;
    }

    @Override
    public boolean isTaskRunningForUrl(String fileUri) {
        // Uri.parse keeps the input string, so the same string passed again matches.
        return task != null && task.started.get() && task.uri.toString().equals(fileUri);
    }
}
