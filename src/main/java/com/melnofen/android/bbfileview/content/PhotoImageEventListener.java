/*
 * Relays image events from a SubsamplingScaleImageView to a photo fragment's loading handler. A
 * failed load is retried once with tiling turned off, and fragment.imageLoaded records that the
 * retry has started, so only a second failure is reported. Tile errors are only logged.
 */
package com.melnofen.android.bbfileview.content;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public final class PhotoImageEventListener extends SubsamplingScaleImageView.DefaultOnImageEventListener {

    public final ContentPhotoFragment fragment;

    public PhotoImageEventListener(ContentPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReady() {
        // onReady means the image can be displayed, so loading is ended through onDocumentLoaded.
        ContentBaseDocumentFragment.IContentDocumentLoaderLocal loadingCallbackHandler = fragment.mLoadingCallbackHandler;
        if (loadingCallbackHandler != null) {
            loadingCallbackHandler.onDocumentLoaded();
        }
    }

    @Override
    public final void onImageLoadError(Exception e) {
        ContentBaseDocumentFragment.IContentDocumentLoaderLocal loadingCallbackHandler = fragment.mLoadingCallbackHandler;
        if (loadingCallbackHandler != null) {
            // Trace: on the first error imageLoaded is false, so it is set to true and the retry
            // starts; on a second error it is true, so the failure is reported. When the handler
            // is null, the listener neither retries nor reports.
            if (!fragment.imageLoaded) {
                // First failure: retry once with tiling disabled.
                Logr.info("ContentPhotoFragment", "Failed to load image with zoom support, trying without it. (" + e.getMessage() + ")");
                fragment.imageLoaded = true;
                fragment.imageView.setImage(ImageSource.uri(fragment.mDocumentLocalPath).tilingDisabled());
            } else {
                // The retry failed as well; report the error.
                loadingCallbackHandler.onDocumentLoadFailed(e.getMessage());
            }

        }
    }

    @Override
    public final void onTileLoadError(Exception e) {
        // A failed tile is only logged, so a few missing tiles do not fail the whole document.
        Logr.error(PhotoImageEventListener.class.getSimpleName(), "onTileLoadError() " + e.getMessage());
    }
}
