package com.melnofen.mobile.android.bbkit.filepicker;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

/**
 * Helpers for picking a file from the device: the intent that opens the system picker, and the
 * local path behind a picked uri.
 */
public class BbFilePickerUtil {

    private static final String TAG = "BbFilePickerUtil";
    private static final String MIME_TYPE_ALL = "*/*";

    /**
     * Whether the address names a file on the device rather than one on the web.
     */
    public static boolean isLocal(@Nullable String url) {
        return url != null && !url.startsWith("http://") && !url.startsWith("https://");
    }

    /**
     * An intent that lets the user pick any openable file.
     */
    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(MIME_TYPE_ALL);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    /**
     * The file system path of a picked uri: the path of a file uri, or the data column the
     * provider gives for a content uri; null when the provider gives no path.
     */
    @Nullable
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            Logr.warn(TAG, "No path for " + uri, e);
        }
        return null;
    }
}
