/*
 * Gathers the camera permission, activity request codes and the camera photo file name used for
 * attachments, plus two storage helpers.
 */
package com.melnofen.android.coursediscussionresponsethread.discussiondetail.util;

import android.Manifest;
import android.os.Environment;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.BbFoundation.util.StorageUtil;

public class AttachmentUtil {
    public static final String TAG = AttachmentUtil.class.getSimpleName();

    public static final String[] PERMISSION_CAMERA = new String[]{Manifest.permission.CAMERA};

    public static final int REQUEST_CODE_PROFILE_TAKE_PHOTO_IMAGE = 321;

    public static final int REQUEST_CODE_TARGET_FRAGMENT = 322;

    /**
     * The three request codes differ, so a result callback can tell camera, target-fragment and
     * file-picker results apart.
     */
    public static final int REQUEST_CODE_PICK_FILE = 9527;

    public static final String PHOTO_NAME = "Discussion_camera.jpg";

    public static String getLocalStoragePath(){
        return StorageUtil.getLocalStoragePath(BbBaseApplication.getInstance());
    }

    public static boolean storageStatusWell(){
        // True only for the mounted, writable state; read-only, removed or unmounted storage all
        // give false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }
}
