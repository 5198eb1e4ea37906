/*
 * Loads a photo into an ImageView through the Universal Image Loader singleton, using itself as
 * the loading listener, and reports the photo view's position to the submission listeners once
 * loading completes.
 */
package com.melnofen.android.submissiondetail.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public final class PhotoLoadingListener extends SimpleImageLoadingListener {

    public final AssessmentBlockPhotoView photoView;

    public PhotoLoadingListener(AssessmentBlockPhotoView photoView) {
        this.photoView = photoView;
    }

    public final void loadPhotoStart(String url, ImageView imageView) {
        // Loading is asynchronous; only completion is handled here, and every other callback keeps
        // the empty defaults of SimpleImageLoadingListener.
        ImageLoader.getInstance().displayImage(url, imageView, this);
    }

    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (photoView.mAssessmentSubmissionViewListeners != null) {
            photoView.mAssessmentSubmissionViewListeners.onPhotoViewLoaded(photoView.getPosition());
        }
    }
}
