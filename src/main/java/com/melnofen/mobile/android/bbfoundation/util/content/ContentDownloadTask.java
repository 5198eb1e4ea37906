/*
 * Copies the content behind a Uri into the app's cache directory on a worker thread and reports
 * back through the downloader's main-thread Handler. download() reads the display name and size
 * from the content resolver, posts the name to the main thread, picks the external cache when
 * storage is mounted or the internal cache otherwise, then streams the bytes in 4096-byte chunks
 * while posting fractional progress. The shared cancelled flag is polled between stages and once
 * per chunk. The result is CANCELED, OTHER, or null when the copy finished, the file was already
 * cached, or no Context was available.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.DownloadProgressRunnable;
import unnamed.TaskRunnable;

import static android.os.Environment.MEDIA_MOUNTED;
import static com.melnofen.android.bblearnshared.content.util.ContentDownloader.ContentDownloaderListener.ERROR_TYPE.CANCELED;
import static com.melnofen.android.bblearnshared.content.util.ContentDownloader.ContentDownloaderListener.ERROR_TYPE.OTHER;

public final class ContentDownloadTask
{
    /**
     * Supplies the main-thread Handler used for name and progress posts and the context reference
     * that download() reads.
     */
    public final ContentResolveDownloader downloader;
    /**
     * Polled by download() before the query, after the name is posted and once per chunk read, so
     * a cancel takes effect at the next stage or chunk.
     */
    public final AtomicBoolean cancelled;
    public final AtomicBoolean started;
    public final Uri uri;

    /**
     * The cache target; stays null until download() has chosen the directory and the name.
     */
    @Nullable
    public File file;
    public Future future;

    public ContentDownloadTask(ContentResolveDownloader downloader, Uri uri)
    {
        this.downloader = downloader;
        this.cancelled = new AtomicBoolean(false);
        this.started = new AtomicBoolean(false);
        this.uri = uri;
    }

    /**
     * Must run off the main thread because it queries and streams through the content resolver;
     * everything meant for the UI goes through mainHandler.post.
     */
    @WorkerThread
    public ContentDownloader.ContentDownloaderListener.ERROR_TYPE download()
    {
        final Handler mainHandler = downloader.mainHandler;

        if (cancelled.get())
        {
            return CANCELED;
        }
        // A missing Context ends the task with null, the same result a completed copy returns.
        final Context context = (Context) downloader.contextRef.get();
        if (context == null)
        {
            return null;
        }

        // -1 marks an unknown size; it turns off progress posts and the cache check below, because
        // File.length() is never negative.
        long size = -1;
        String displayName = null;
        //get file name from uri
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null))
        {
            if (cursor != null && cursor.moveToFirst())
            {
                displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                // If file doesn't contain file extension, try to get it from its mime type.
                if (displayName != null && StringUtil.isEmpty(FileUtil.getFileExtension(displayName)))
                {
                    String mimeType = context.getContentResolver().getType(uri);
                    String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                    if (extension != null)
                    {
                        displayName += "." + extension;
                    }
                }

                // The provider may leave SIZE null when it doesn't know it, and then size stays
                // -1.
                if (!cursor.isNull(cursor.getColumnIndex(OpenableColumns.SIZE)))
                {
                    size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE));
                }
            }
        }
        if (displayName != null)
        {
            // keep only the last path segment of the provider's name
            displayName = new File(displayName).getName();
        }
        // The fallback name comes from the Uri hash, e.g. "file_12345" for a hash of 12345; "."
        // and ".." are rejected so the target can't resolve to the cache directory or its parent.
        if (displayName == null || displayName.isEmpty() || ".".equals(displayName) || "..".equals(displayName))
        {
            displayName = "file_" + uri.hashCode();
        }

        // Hands the resolved name to the main thread before any bytes are copied.
        mainHandler.post(new TaskRunnable(20, this, displayName));


        // A cancel that arrived during the query stops here, before the target file is opened.
        if (cancelled.get())
        {
            return CANCELED;
        }

        // Either branch yields an app-specific cache directory; external is used only while it is
        // mounted.
        final File directory;
        if (MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            // mounted
            directory = context.getExternalCacheDir();
        }
        else
        {
            // not mounted
            directory = context.getCacheDir();
        }
        file = new File(directory, displayName);

        // A file with this name whose length matches the reported size is reused without copying;
        // with size -1 this can't match, so unknown-size content is always copied again.
        if (file.exists() && file.length() == size)
        {
            Logr.info("Stopping download -  file is already stored locally. ");
            return null;
        }


        try (
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
        )
        {
            if (inputStream == null)
            {
                return OTHER;
            }

            // FileOutputStream truncates an existing file of this name, so a stale copy with a
            // different length is overwritten.
            try (OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file)))
            {
                byte[] buffer = new byte[4096];
                int bytesRead;

                long totalDownloaded = 0;

                while ((bytesRead = inputStream.read(buffer)) != -1)
                {
                    if (cancelled.get())
                    {
                        return CANCELED;
                    }

                    totalDownloaded += bytesRead;
                    if (size > 0)
                    {
                        // Progress is the fraction of the reported size read so far, e.g. 8192 of
                        // 32768 bytes posts 0.25; it is posted before the chunk is written.
                        mainHandler.post(new DownloadProgressRunnable(1.0f * totalDownloaded / size, 1, this));
                    }
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();
            }
        }
        catch (IOException e)
        {
            // Failures while opening, reading or writing all map to OTHER.
            Logr.error("ContentResolveDownloader", "Downloading failed", e);
            return OTHER;
        }

        return null;
    }
}
