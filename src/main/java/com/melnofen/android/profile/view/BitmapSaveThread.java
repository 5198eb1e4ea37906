/*
 * Compresses the cropped bitmap into a file off the main thread, in a format chosen by the path's
 * extension. It reports the outcome through the owning view's notifySaveResult, which moves the
 * callback onto the main thread. saveFile hands the bitmap over, and it is recycled here after
 * writing.
 */
package com.melnofen.android.profile.view;

import android.graphics.Bitmap;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapSaveThread extends Thread
{
    public final File file;

    public final BbAvatarPickerView owner;

    public final String filePath;

    public final int separatorIndex;

    public final Bitmap bitmap;

    public final BbAvatarPickerView.OnFileSavedListener listener;

    public BitmapSaveThread(BbAvatarPickerView owner, File checkedFile, String filePath, int separatorIndex, Bitmap bitmap, BbAvatarPickerView.OnFileSavedListener listener)
    {
        this.owner = owner;
        this.file = checkedFile;
        this.filePath = filePath;
        this.separatorIndex = separatorIndex;
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        OutputStream outputStream = null;
        BbAvatarPickerView.OnFileSavedListener listener = this.listener;
        String path = this.filePath;
        BbAvatarPickerView owner = this.owner;
        Bitmap bitmap = this.bitmap;
        try
        {
            outputStream = new BufferedOutputStream(new FileOutputStream(file));
            // Exactly "png" after the last '.' selects PNG; anything else, including other case,
            // gives JPEG.
            String extension = filePath.substring(filePath.lastIndexOf('.') + 1);
            // A path with no dot, such as "avatar", makes lastIndexOf return -1, so the whole path
            // is compared and JPEG is used.
            boolean compressed = bitmap.compress(extension.equals("png") ? Bitmap.CompressFormat.PNG
                : Bitmap.CompressFormat.JPEG, BbAvatarPickerView.DEFAULT_COMPRESS_QUALITY, outputStream);
            // Closing before the report means the file is complete when the listener sees OK. A
            // false from compress becomes BITMAP_ERROR.
            outputStream.close();
            owner.notifySaveResult(listener, compressed ? BbAvatarPickerView.SaveBitmapResult.OK
                : BbAvatarPickerView.SaveBitmapResult.BITMAP_ERROR, path);
        }
        catch (FileNotFoundException e)
        {
            // Failure to open the file reports no path.
            owner.notifySaveResult(listener,
                BbAvatarPickerView.SaveBitmapResult.FILE_PATH_ERROR, null);
        }
        catch (IOException e)
        {
            owner.notifySaveResult(listener,
                BbAvatarPickerView.SaveBitmapResult.FILE_PATH_ERROR, null);
        }
        finally
        {
            // Closing again here covers an exception thrown after the stream was opened. The
            // bitmap is recycled only once a stream exists.
            if (outputStream != null)
            {
                try
                {
                    outputStream.close();
                    if (bitmap != null && !bitmap.isRecycled())
                    {
                        bitmap.recycle();
                    }
                }
                catch (IOException error)
                {
                    // A close failure is only logged, because the listener was already notified in
                    // the try or catch.
                    Logr.error(error.getMessage());
                }
            }
        }
    }
}
