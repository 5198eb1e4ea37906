/*
 * Handles the results of two avatar-change launches, chosen by the type given at construction. For
 * type 0 the result is a Boolean: when true, the activity's bottom options presenter shows the
 * camera avatar view. For any other type the result is the Uri of a picked image. That image is
 * decoded in two passes, first its bounds to pick a sample size against the screen size and then
 * the scaled bitmap. The bitmap goes through the menu's rotateBitmapIfNeed and is handed to the
 * presenter with a file extension, and both streams are closed in a finally block.
 */
package com.melnofen.android.appkit.navigation.activity;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.activity.result.ActivityResultCallback;

import com.melnofen.android.appkit.navigation.controls.BbKitBottomMoreOptionsMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.ImageUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.IOException;
import java.io.InputStream;

/**
 * Handles avatar results: type 0 receives a camera result flag,
 * any other type receives the Uri of a picked image.
 */
public final class AvatarPhotoResultCallback implements ActivityResultCallback {
    public final int bbkit$type;
    public final ComponentActivity activity;

    public AvatarPhotoResultCallback(ComponentActivity componentActivity, int type) {
        this.bbkit$type = type;
        this.activity = componentActivity;
    }

    @Override
    public final void onActivityResult(Object result) {
        int bbkit$type = this.bbkit$type;
        ComponentActivity activity = this.activity;
        switch (bbkit$type) {
            case 0:
                // Boolean.TRUE.equals treats a null result the same as false, so a cancelled or
                // empty camera result does nothing.
                boolean saved = Boolean.TRUE.equals((Boolean) result);
                if (saved) {
                    activity.mBottomMoreOptionsView.mPresenter.showChangeAvatarViewForCamera();
                    return;
                }
                return;
            default:
                Uri uri = (Uri) result;
                // A null Uri means nothing was picked; decoding is skipped and only "No media
                // selected" is logged.
                if (uri != null) {
                    // Both streams are declared outside the try so the finally block can close
                    // whichever were opened; either may still be null if an earlier step throws.
                    InputStream resolveInputStream = null;
                    InputStream decodeStream = null;
                    try {
                        ContentResolver contentResolver = activity.getContentResolver();
                        resolveInputStream = contentResolver.openInputStream(uri);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, this first pass fills only the image
                        // dimensions into options and returns no bitmap; it consumes the first
                        // stream, which is why the Uri is opened again below.
                        options.inJustDecodeBounds = true;
                        BitmapFactoryInstrumentation.decodeStream(resolveInputStream, null, options);
                        options.inSampleSize = ImageUtil.calculateInSampleSize(options,
                                DeviceUtil.getScreenWidth(activity), DeviceUtil.getScreenHeight(activity));
                        decodeStream = contentResolver.openInputStream(uri);
                        String mimeType = contentResolver.getType(uri);
                        // The extension comes from the resolver's MIME type; when there is no type
                        // or MimeTypeMap does not know it, the extension is taken from the Uri
                        // string instead.
                        String mimetypeDisplayName = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                        if (mimetypeDisplayName == null) {
                            mimetypeDisplayName = FileUtil.getFileExtension(uri.toString());
                        }
                        // Bounds-only mode must be switched off, or the second pass would again
                        // return no bitmap; inSampleSize from above still applies.
                        options.inJustDecodeBounds = false;
                        Bitmap bitmap = BitmapFactoryInstrumentation.decodeStream(decodeStream, null, options);
                        BbKitBottomMoreOptionsMenu bbKitBottomMoreOptionsMenu = activity.mBottomMoreOptionsView;
                        bbKitBottomMoreOptionsMenu.mPresenter.showChangeAvatarViewForPickedFile(bbKitBottomMoreOptionsMenu.rotateBitmapIfNeed(activity, uri, bitmap), mimetypeDisplayName);
                        return;
                    } catch (IOException e) {
                        Logr.debug("ComponentActivity", e.getMessage());
                        return;
                    } finally {
                        closeQuietly(resolveInputStream);
                        closeQuietly(decodeStream);
                    }
                }
                Logr.debug("PhotoPicker", "No media selected");
                return;
        }
    }

    /**
     * Null-safe close that logs instead of throwing, so a failure closing the first stream does
     * not stop the second from being closed.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Logr.debug("ComponentActivity", e.getMessage());
            }
        }
    }
}
