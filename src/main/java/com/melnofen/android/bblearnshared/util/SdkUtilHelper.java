/*
 * Builds file-system paths for local and database storage from the app context, and a
 * language-country tag from the system configuration.
 */
package com.melnofen.android.bblearnshared.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import java.io.File;

public class SdkUtilHelper {
    public static String getSDKLocalStoragePath(Context context) {
        String sdkLocalStoragePath;
        // Uses external storage only when it is mounted; otherwise it falls back to the internal
        // files directory.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalFilesDir = context.getExternalFilesDir("");
            if (externalFilesDir == null) {
                // When the app's external files directory is null despite the mount, a
                // "blackboard" folder under the shared storage root is used instead.
                sdkLocalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/blackboard";
            } else {
                sdkLocalStoragePath = externalFilesDir.getAbsolutePath();
            }
        } else {
            sdkLocalStoragePath = context.getFilesDir().getAbsolutePath();
        }
        return sdkLocalStoragePath;
    }

    public static String getSDKDBStoragePath(Context context) {
        // The database path is always the internal files directory, whatever the external storage
        // state.
        return context.getFilesDir().getAbsolutePath();
    }

    public static String getLocale() {
        // Reads the system locale, not the app's own configuration. For example, English in the US
        // gives "en-US", and an empty country gives "en-".
        String locale = Resources.getSystem().getConfiguration().locale.getCountry();
        String lang = Resources.getSystem().getConfiguration().locale.getLanguage();
        return lang + "-" + locale;
    }
}
