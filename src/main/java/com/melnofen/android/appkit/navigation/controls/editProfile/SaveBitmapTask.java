/*
 * Writes the cropped bitmap to its file when subscribed, which saveFile does on the io scheduler.
 * It reports OK or FILE_PATH_ERROR through the frame's notifySaveResult, which moves the listener
 * call to the main thread. The subscriber is completed after the outcome is reported, also after a
 * caught file error.
 */
package com.melnofen.android.appkit.navigation.controls.editProfile;

import android.graphics.Bitmap;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

public final class SaveBitmapTask implements Observable.OnSubscribe {
    public final AvatarPickerViewSquareFrame frame;
    public final File file;
    public final String path;
    public final int lastSeparatorIndex;
    public final Bitmap bitmap;
    public final AvatarPickerViewSquareFrame.OnFileSavedListener listener;

    public SaveBitmapTask(AvatarPickerViewSquareFrame frame, File file, String path, int lastSeparatorIndex, Bitmap bitmap, AvatarPickerViewSquareFrame.OnFileSavedListener listener) {
        this.frame = frame;
        this.file = file;
        this.path = path;
        this.lastSeparatorIndex = lastSeparatorIndex;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public final void call(Object subscriber) {
        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(file));
            // PNG only for a "png" extension, JPEG otherwise
            boolean written = bitmap.compress(path.substring(path.lastIndexOf('.') + 1).equals("png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The extension check above is case-sensitive, so "photo.PNG" is saved as JPEG, and
            // quality 90 affects JPEG only; a false return from compress is reported as
            // FILE_PATH_ERROR with no path.
            frame.notifySaveResult(listener, written ? AvatarPickerViewSquareFrame.SaveBitmapResult.OK : AvatarPickerViewSquareFrame.SaveBitmapResult.FILE_PATH_ERROR, written ? path : null);
        } catch (FileNotFoundException e) {
            frame.notifySaveResult(listener, AvatarPickerViewSquareFrame.SaveBitmapResult.FILE_PATH_ERROR, null);
        } catch (IOException e) {
            frame.notifySaveResult(listener, AvatarPickerViewSquareFrame.SaveBitmapResult.FILE_PATH_ERROR, null);
        } finally {
            // Cleanup runs only when the stream was opened: the bitmap, the crop copy made by
            // getCroppedImage, is recycled here after the write, and a close error is only logged.
            if (out != null) {
                try {
                    out.close();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    Logr.error(e.getMessage());
                }
            }
        }
        ((Subscriber)subscriber).onCompleted();
    }
}
