/*
 * Feeds upload callbacks from the library service into a CollabLibraryItemHolder: the uid,
 * progress and status. CollabLibraryCache uses those values to match the finished upload in
 * LIBRARY_ADD broadcasts.
 */
package com.melnofen.android.bblearnshared.collaborate.util;

import com.melnofen.android.bblearnshared.collaborate.data.CollabLibraryItemHolder;
import com.obrinex.sdk.configuration.ObrinexSDKConstants;
import com.obrinex.sdk.util.ObrinexProgressListener;

public class CollabLibraryItemUploadListener implements ObrinexProgressListener
{
    private CollabLibraryItemHolder holder;

    public CollabLibraryItemUploadListener(CollabLibraryItemHolder holder)
    {
        this.holder = holder;
    }

    @Override
    public void onPreExecute()
    {
    }

    @Override
    public void onPostExecute(String uid)
    {
            if (holder != null)
            {
                // The stored uid is what CollabLibraryCache compares against incoming LIBRARY_ADD
                // items to replace the local placeholder.
                holder.getLibraryItem().setUploadUid(uid);
            }
    }

    @Override
    public void onProgressUpdate(Integer... values)
    {
        if (holder != null)
        {
            // Only the first value is used, and an empty update counts as 0. A value of 100 while
            // UPLOADING triggers the delayed-retry path in CollabLibraryCache.
            holder.setUploadProgress(values.length > 0 ? values[0] : 0);
        }
    }

    @Override
    public void onUploadStatus(ObrinexSDKConstants.LibraryUploadStatus status)
    {
        if (holder != null)
        {
            holder.setStatus(status);
        }
    }
}
