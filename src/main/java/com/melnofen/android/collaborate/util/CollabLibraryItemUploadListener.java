/*
 * Copies upload callbacks onto one library holder. The task id from onPostExecute becomes the
 * item's upload uid, which CollabLibraryCache matches against the later LIBRARY_ADD. Progress and
 * status are stored on the holder as they arrive, and a null holder makes every callback do
 * nothing.
 */
package com.melnofen.android.collaborate.util;

import com.melnofen.android.collaborate.data.CollabLibraryItemHolder;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.util.ObrinexProgressListener;

public class CollabLibraryItemUploadListener implements ObrinexProgressListener
{
    private CollabLibraryItemHolder itemHolder;

    public CollabLibraryItemUploadListener(CollabLibraryItemHolder itemHolder)
    {
        this.itemHolder = itemHolder;
    }

    @Override
    public void onPreExecute()
    {
    }

    @Override
    public void onPostExecute(String uploadTaskId)
    {
        if (itemHolder != null)
        {
            itemHolder.getLibraryItem().setUploadUid(uploadTaskId);
        }
    }

    @Override
    public void onProgressUpdate(Integer... progress)
    {
        // An empty progress array records 0.
        int value = 0;
        if (itemHolder != null)
        {
            if (progress.length > 0)
            {
                value = progress[0];
            }

            itemHolder.setUploadProgress(value);
        }
    }

    @Override
    public void onUploadStatus(ObrinexSDKConstants.LibraryUploadStatus status)
    {
        if (itemHolder != null)
        {
            itemHolder.setStatus(status);
        }
    }
}
