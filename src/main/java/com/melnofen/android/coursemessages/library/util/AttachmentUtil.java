/*
 * Shared values and checks for attaching files: request codes for the file picker and camera
 * results, the camera permission list, a generated photo file name, and helpers for the external
 * storage state and the app's local storage path.
 */
package com.melnofen.android.coursemessages.library.util;

import android.Manifest;
import android.os.Environment;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.BbFoundation.util.StorageUtil;

import java.text.DateFormat;
import java.util.Date;

public class AttachmentUtil {

    public static final String TAG = "AttachmentUtil";

    public static final int REQUEST_CODE_PICK_FILE = 9527;
    public static final int REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE = 321;

    public static final String[] PERMISSION_PROFILE = new String[]{
            Manifest.permission.CAMERA
    };

    /**
     * The time stamp is taken once, when the class loads, so every use in the process gets the
     * same name; slashes become dashes so the date adds no path separators.
     */
    public static final String PHOTO_NAME = "Camera" + DateFormat.getDateTimeInstance().format(new Date()).replace('/', '-') + ".jpg";

    /**
     * True only for MEDIA_MOUNTED, so read-only, removed or unmounted storage all give false.
     */
    public static boolean storageStatusWell() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static String getLocalStoragePath(){
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }
}
