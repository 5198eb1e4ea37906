/*
 * Chooses the root directory for app files: the app's external files directory when external
 * storage is mounted, otherwise the internal files directory.
 */
package com.melnofen.android.BbFoundation.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

public class StorageUtil {
    public static String getLocalStoragePath(@NonNull Context context) {
        String rootPath;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File path = context.getExternalFilesDir("");
            if (path == null) {
                // When storage is mounted but the app directory is unavailable, an "appfiles"
                // folder under the external storage root is used instead.
                rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "appfiles";
            } else {
                rootPath = path.getAbsolutePath();
            }
        } else {
            rootPath = context.getFilesDir().getAbsolutePath();
        }
        return rootPath;
    }
}
