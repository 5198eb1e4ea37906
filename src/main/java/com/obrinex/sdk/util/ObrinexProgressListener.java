/*
 * Callbacks an upload uses to report its start, percentage progress, the uid returned by the
 * server, and each status change; ObrinexHttpUpload also calls the last two from its background
 * thread.
 */
package com.obrinex.sdk.util;

import com.obrinex.sdk.configuration.ObrinexSDKConstants;

public interface ObrinexProgressListener {

    public void onPreExecute ();

    public void onProgressUpdate (Integer... progress);

    public void onPostExecute(String result);

    public void onUploadStatus(ObrinexSDKConstants.LibraryUploadStatus status);

}
