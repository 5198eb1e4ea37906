package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CacheUtil {

  private static final String URI_CACHE_DIR = "uri_cache";

  /**
   * Deletion runs on a single-use background thread, so this method returns before the files are
   * gone. The executor shuts itself down after its one task. Only files directly inside uri_cache
   * are deleted.
   */
  public static void clearUriCache(Context context) {
    if (context == null) {
      return;
    }
    Executor executor = Executors.newSingleThreadExecutor();
    executor.execute(() -> {
      File uriCacheDir = new File(context.getCacheDir(), URI_CACHE_DIR);
      if (uriCacheDir.exists()) {
        File[] files = uriCacheDir.listFiles();
        for (File f : files) {
          f.delete();
        }
      }
      ((ExecutorService) executor).shutdown();
    });
  }

  /**
   * Copy a content Uri to the app's cache directory so it can be read later.
   *
   * @param originalUri The original content Uri to copy from
   * @return a {@code file://} Uri of the cached copy, or the original {@code originalUri} if the
   *         copy could not be made
   */
  public static Uri copyToCache(@NonNull Uri originalUri) {
    // Uses the application context, so callers need not supply a Context.
    Context context = BbBaseApplication.getInstance();

    // 1. Create the cache directory
    File cacheDir = context.getCacheDir();
    File uriCacheDir = new File(cacheDir, URI_CACHE_DIR);

    // The copy is attempted only if the directory exists or can be created. Otherwise the method
    // falls through and returns originalUri.
    if (uriCacheDir.exists() || uriCacheDir.mkdirs()) {

      // 2. Derive a meaningful file name
      String filename = null;
      try (Cursor cursor = context.getContentResolver()
          .query(originalUri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          int nameIdx = cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME);
          filename = cursor.getString(nameIdx);
        }
      } catch (Exception e) {
        Logr.debug("CacheUtil", e.getMessage());
      }

      if (filename != null) {
        // Keeping only the last path segment keeps the copy inside uri_cache when a display name
        // contains separators, e.g. "a/b.pdf" becomes "b.pdf". "." and ".." name directories, so
        // they are dropped.
        filename = new File(filename).getName();
        if (filename.equals(".") || filename.equals("..")) {
          filename = null;
        }
      }

      // The fallback name is the current time plus an extension taken from the MIME type, e.g.
      // image/png gives file_<millis>.png. A later copy with the same display name overwrites the
      // earlier file.
      if (filename == null || filename.trim().isEmpty()) {
        String type = context.getContentResolver().getType(originalUri);
        String extension = type != null ?
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type) : null;
        filename = extension != null
            ? "file_" + System.currentTimeMillis() + "." + extension
            : "file_" + System.currentTimeMillis();
      }

      File newCacheFile = new File(uriCacheDir, filename);

      // 3. Copy the content into the cache file
      try (InputStream in = context.getContentResolver().openInputStream(originalUri);
           OutputStream out = new FileOutputStream(newCacheFile)) {

        // If the provider gives no stream, the method falls through and returns originalUri.
        if (in != null) {
          byte[] buf = new byte[8192];
          int len;
          while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
          }
          out.flush();

          // 4. Return a file Uri for the cached copy
          return Uri.fromFile(newCacheFile);
        }
      } catch (Exception e) {
        // Failures are only logged at debug level. Callers detect a failed copy by comparing the
        // result with the argument.
        Logr.debug("CacheUtil", e.getMessage());
      }
    }

    // Fallback: return the original Uri if anything went wrong
    return originalUri;
  }

}
