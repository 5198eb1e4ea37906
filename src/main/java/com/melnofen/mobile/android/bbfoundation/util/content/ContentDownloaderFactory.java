/*
 * Picks a downloader by URI scheme: http and https get a ContentDownloaderImpl using the requested
 * storage mode, file, content and android.resource get a ContentResolveDownloader, and any other
 * scheme, or none, logs an error and returns null. The two-argument overload defaults to
 * APP_CACHE.
 */
package com.melnofen.mobile.android.bbfoundation.util.content;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.melnofen.android.bblearnshared.content.util.ContentDownloader;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Provides a ContentDownloader matching the scheme of the given uri, or null if the scheme is not supported.
 */
public class ContentDownloaderFactory {
  /**
   * Read by ContentDownloaderImpl when building PUBLIC_DIR paths; left empty, the package name is
   * used instead.
   */
  public static String APP_NAME = "";
  public static boolean DEBUG = false;


  public static ContentDownloader get(@NonNull final Context context, @NonNull ContentDownloader.StorageMode storageMode, @NonNull Uri uri) {
    ContentDownloader downloader = null;
    String scheme = uri.getScheme();
    if (scheme != null) {
      // String switch matching is case-sensitive, so a scheme such as "HTTP" matches no case and
      // yields null.
      switch (scheme) {
        case "http":
        case "https":
          downloader = new ContentDownloaderImpl(context, storageMode);
          break;
        case "file":
        case "content":
        case "android.resource":
          downloader = new ContentResolveDownloader(context);
          break;
      }
    }

    if (downloader == null) {
      Logr.error(ContentDownloaderFactory.class.getName(), "Unsupported uri - can not provide ContentDownloader");
    }

    return downloader;
  }


  public static ContentDownloader get(@NonNull final Context context, @NonNull Uri uri) {
    return get(context, ContentDownloader.StorageMode.APP_CACHE, uri);
  }
}
