/*
 * Chooses a ContentDownloader implementation from a Uri's scheme. File, content and
 * android.resource URIs get a ContentResolveDownloader, and http or https URIs get a
 * ContentDownloaderImpl built with the requested storage mode. Any other scheme, or a Uri with no
 * scheme, is logged as an error and yields null.
 */
package com.melnofen.android.bblearnshared.content.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.melnofen.android.BbFoundation.log.Logr;

/**
 * Content downloader factory
 */

public class ContentDownloaderFactory {

    public static ContentDownloader get(@NonNull Context context,
                                        @NonNull ContentDownloader.StorageMode mode,
                                        @NonNull Uri uri) {
        final String scheme = uri.getScheme();
        if(scheme != null) {
            // The switch compares strings exactly, so a scheme in another case, such as HTTP,
            // falls through to the null result.
            switch(scheme) {
                case ContentResolver.SCHEME_FILE:
                case ContentResolver.SCHEME_CONTENT:
                case ContentResolver.SCHEME_ANDROID_RESOURCE:
                    return new ContentResolveDownloader(context);
                case "http":
                case "https":
                    return new ContentDownloaderImpl(context, mode);
            }
        }

        Logr.error(ContentDownloaderFactory.class.getName(),
                "Unsupported uri - can not provide ContentDownloader");
        return null;
    }

    /**
     * Uses APP_CACHE as the storage mode. Callers must still handle a null return for unsupported
     * schemes.
     */
    public static ContentDownloader get(@NonNull Context context,
                                        @NonNull Uri uri) {
        return get(context, ContentDownloader.StorageMode.APP_CACHE, uri);
    }

}
