/*
 * Copies the content behind a content URI into the app's cache directory on a background AsyncTask
 * and reports the file name, progress, success or error to a weakly held listener. getFile starts
 * one DownloadTask per call and cancels any other running task first, but only logs a repeat
 * request for the URI already in progress. The task reads the display name and size from the
 * content resolver, builds a local file name, skips the copy when a file of the same size is
 * already cached, and otherwise streams the data. checkFileDownloaded looks up an earlier copy by
 * the same name rules, without starting any work.
 */
package com.melnofen.android.bblearnshared.content.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.MimeTypeMap;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.FileUtil;
import com.melnofen.android.BbFoundation.util.StringUtil;
import com.melnofen.android.bblearnshared.content.util.ContentDownloader.ContentDownloaderListener.ERROR_TYPE;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

/**
 * Implements ContentDownloader for URIs readable through the ContentResolver; the locationId
 * arguments are ignored throughout.
 */
public class ContentResolveDownloader implements ContentDownloader {

    /**
     * Weak references, so this object keeps neither the caller's context nor its listener alive;
     * once either is collected, work or callbacks that need it are skipped.
     */
    private WeakReference<Context> contextRef;
    private WeakReference<ContentDownloaderListener> listenerRef;
    /**
     * The most recently started task; at most one task is tracked, and each new getFile for a
     * different URI replaces it.
     */
    private DownloadTask downloadTask;

    protected ContentResolveDownloader(Context context) {
        contextRef = new WeakReference<Context>(context);
        listenerRef = new WeakReference<ContentDownloaderListener>(null);
    }

    @Override
    public void getFile(
            @Nullable  String locationId,
            @NonNull   String path,
            @Nullable  String filename,
            @Nullable  ContentDownloaderListener listener) {

        // The listener is replaced before the running check, so a repeat request for the same URI
        // routes the running task's remaining callbacks to the new listener.
        listenerRef = new WeakReference<ContentDownloaderListener>(listener);

        if (isTaskRunningForUrl(path)) {
            Logr.error(ContentResolveDownloader.class.getSimpleName(), "trying to download while already downloading");
        } else {
            // A task for another URI is cancelled; its partly written file is then removed in
            // onCancelled.
            if (isTaskRunning()) {
                downloadTask.cancel(true);
            }
            downloadTask = new DownloadTask(Uri.parse(path));
            downloadTask.execute();
        }
    }

    @Override
    public String checkFileDownloaded(
            @Nullable String locationId,
            @NonNull String path,
            @Nullable String filename) {

        // Only the last path segment is kept, so "docs/report.pdf" is looked up as "report.pdf" in
        // the cache directory.
        String localName = filename != null ? getLocalFileName(filename) : null;
        if (localName != null) {
            File localFile = new File(resolveCacheDir(contextRef.get()), localName);
            Logr.debug("Looking for file: " + localFile.getPath());
            if (localFile.exists()) {
                Logr.debug("File found: " + localFile.getPath());
                return localFile.getPath();
            }
        }
        return null;
    }

    @Override
    public void cancelDownload(boolean clearListener) {
        // Clearing first means the CANCELED error below reaches no one.
        if (clearListener) {
            listenerRef.clear();
        }
        // cancel(true) returns false once the task has already completed, so a finished download
        // is never reported as cancelled.
        if (isTaskRunning() && downloadTask.cancel(true)) {
            ContentDownloaderListener listener = listenerRef.get();
            if (listener != null) {
                listener.onDownloadError(this, ERROR_TYPE.CANCELED);
            }
        }
    }

    @Override
    public boolean isTaskRunningForUrl(String url) {
        // Exact string match against the path given to getFile, and only while the task's status
        // is RUNNING.
        return isTaskRunning() && downloadTask.getUri().toString().equals(url);
    }

    @Override
    public void allowLargeFiles(boolean allow) {
    }

    @Override
    public StorageMode getStorageMode() {
        return StorageMode.APP_CACHE;
    }

    /**
     * A task that is PENDING or FINISHED counts as not running.
     */
    private boolean isTaskRunning() {
        return downloadTask != null && downloadTask.getStatus() == AsyncTask.Status.RUNNING;
    }

    /**
     * External cache while external storage is mounted, otherwise internal cache; null when the
     * context has been collected.
     */
    private static File resolveCacheDir(Context context) {
        if (context == null) {
            return null;
        }

        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalCacheDir() : context.getCacheDir();
    }

    /**
     * Strips any directory part and refuses empty, "." and "..": "a/b/c.txt" gives "c.txt", while
     * ".." gives null.
     */
    private static String getLocalFileName(String name) {
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)) {
            return null;
        }
        return baseName;
    }

    /**
     * The execute parameters are unused; the URI comes from the constructor. localFile is set in
     * the background and read again in the completion callbacks.
     */
    class DownloadTask extends AsyncTask<Uri, Float, ERROR_TYPE> {

        private Uri uri;
        private File localFile;

        private DownloadTask(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        /**
         * Returns null on success and an ERROR_TYPE otherwise; the result reaches onPostExecute,
         * or onCancelled if the task was cancelled.
         */
        protected ERROR_TYPE download(Uri... params) {

            if (isCancelled()) {
                return ERROR_TYPE.CANCELED;
            }

            Context context = contextRef.get();

            // With localFile still null, finishDownload passes this null result to
            // onDownloadError.
            if (context == null) {
                return null;
            }

            // -1 marks an unknown size, which disables progress updates and the already-cached
            // check.
            long fileSize = -1;
            String filename = null;
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    filename = cursor.getString(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_DISPLAY_NAME));
                    // A name without an extension gets one from the MIME type, so "report" served
                    // as application/pdf becomes "report.pdf".
                    if (filename != null && StringUtil.isEmpty(FileUtil.getFileExtension(filename))) {
                        final String mimeType = context.getContentResolver().getType(uri);
                        final String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                        if (extension != null) {
                            filename = filename + "." + extension;
                        }
                    }
                    // The size column may be null for providers that do not know the length.
                    if (!cursor.isNull(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE))) {
                        fileSize = cursor.getLong(cursor.getColumnIndex(DocumentsContract.Document.COLUMN_SIZE));
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            if (filename != null) {
                filename = getLocalFileName(filename);
            }

            if (filename == null) {
                // Fallback when no usable name was found; the same URI always yields the same
                // name.
                filename = "file_" + uri.hashCode();
            }

            // notify file name
            if (!isCancelled() && listenerRef.get() != null) {
                // Called on the background thread, not the main thread.
                listenerRef.get().onFileNameResolved(ContentResolveDownloader.this, filename);
            }

            if (isCancelled()) {
                return ERROR_TYPE.CANCELED;
            }

            localFile = new File(resolveCacheDir(context), filename);
            // A cached file whose length equals the reported size is reused as-is; with size -1
            // this never matches, so the data is always copied.
            if (localFile.exists() && localFile.length() == fileSize) {
                Logr.info("Stopping download -  file is already stored locally. ");
                return null;
            }

            InputStream is = null;
            OutputStream output = null;
            try {
                is = context.getContentResolver().openInputStream(uri);
                if (is == null) {
                    return ERROR_TYPE.OTHER;
                }
                output = new BufferedOutputStream(new FileOutputStream(localFile));
                // Copies in 4096-byte chunks; for an 8192-byte file the first chunk publishes 0.5
                // and the second 1.0.
                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = is.read(data)) != -1) {
                    // Checked once per chunk; returning CANCELED leads onCancelled to delete the
                    // partial file.
                    if (isCancelled()) {
                        return ERROR_TYPE.CANCELED;
                    }
                    total += count;
                    if (fileSize > 0) {
                        publishProgress(((float) total / fileSize));
                    }
                    output.write(data, 0, count);
                }
                output.flush();

            } catch (IOException e) {
                Logr.error("Downloading failed with: " + e);
                return ERROR_TYPE.OTHER;

            } finally {
                // Both streams are closed on every exit path, including the early returns inside
                // the loop; close failures are ignored.
                try {
                    if (output != null) output.close();
                    if (is != null) is.close();
                } catch (IOException ignored) {
                }
            }

            return null;
        }

        @Override
        protected ERROR_TYPE doInBackground(Uri... params) {
            return download(params);
        }

        /**
         * Runs on the main thread via onProgressUpdate; only the first value is forwarded.
         */
        protected void reportProgress(Float... progress) {
            ContentDownloaderListener listener = listenerRef.get();
            if (listener != null) {
                listener.onProgressChanged(ContentResolveDownloader.this, progress[0]);
            }
        }

        @Override
        protected void onProgressUpdate(Float... values) {
            reportProgress(values);
        }

        /**
         * A null result with a local file counts as success; any other combination goes to
         * onDownloadError.
         */
        protected void finishDownload(ERROR_TYPE result) {
            ContentDownloaderListener listener = listenerRef.get();
            if (listener != null) {
                if (result == null && localFile != null) {
                    listener.onDownloadFinished(ContentResolveDownloader.this, localFile.getPath());
                } else
                    listener.onDownloadError(ContentResolveDownloader.this, result);
            }
            // On error the partial file is deleted so checkFileDownloaded cannot later find it.
            if (result != null && localFile != null) {
                localFile.delete();
            }
        }

        @Override
        protected void onPostExecute(ERROR_TYPE result) {
            finishDownload(result);
        }

        /**
         * AsyncTask invokes this instead of onPostExecute after cancellation; the listener is not
         * told here, since cancelDownload does that itself.
         */
        protected void handleCancel(ERROR_TYPE result) {
            super.onCancelled(result);
            if (result != null && localFile != null) {
                localFile.delete();
            }
        }

        @Override
        protected void onCancelled(ERROR_TYPE result) {
            handleCancel(result);
        }
    }
}
