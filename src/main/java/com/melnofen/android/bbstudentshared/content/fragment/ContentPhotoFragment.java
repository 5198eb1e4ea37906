/*
 * Shows a local image in a SubsamplingScaleImageView and can print it. onRenderDocument decodes
 * the file into a Bitmap with ImageUtil and hands it to the view. The event listener added in
 * onViewCreated then reports success or failure to mLoadingCallbackHandler. The decoded bitmap
 * stays in a field, so printDocument only has something to print after a successful decode.
 */
package com.melnofen.android.bbstudentshared.content.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.print.PrintHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melnofen.android.BbFoundation.log.Logr;
import com.melnofen.android.BbFoundation.util.ImageUtil;
import com.melnofen.android.bblearnshared.application.BbLearnApplication;
import com.melnofen.android.bbstudentshared.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class ContentPhotoFragment extends ContentBaseScrollableFragment {

    /**
     * View displaying loaded bitmap
     */
    private SubsamplingScaleImageView photoView;

    /**
     * onRenderDocument resets this and the first onImageLoaded sets it, so onDocumentLoaded fires
     * at most once per render.
     */
    private boolean imageLoaded;

    /**
     * Null before the first render, or when decoding returns null.
     */
    private Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.shared_content_photo_layout, container, false);

        // The view is found here so that it already exists when onViewCreated adds the listener.
        photoView = (SubsamplingScaleImageView) rootView.findViewById(com.melnofen.android.bbfileview.R.id.content_photo_data);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // DefaultOnImageEventListener lets only the two needed callbacks be overridden.
        photoView.setOnImageEventListener( new SubsamplingScaleImageView.DefaultOnImageEventListener() {
            @Override
            public void onImageLoaded() {
                //Report the first successful load only
                if (!imageLoaded) {
                    imageLoaded = true;
                    if (mLoadingCallbackHandler != null) {
                        mLoadingCallbackHandler.onDocumentLoaded();
                    }
                }
            }

            @Override
            public void onImageLoadError(Exception e) {
                //Report the load failure
                mLoadingCallbackHandler.onDocumentLoadFailed(e.getMessage());
            }
        });

        initDocumentHeader(true, false, true);
    }

    @Override
    protected void onRenderDocument() {
        // Cleared before setImage so that the new image reports its own load.
        imageLoaded = false;

        //Load bitmap
        bitmap = ImageUtil.getBitmap(BbLearnApplication.getInstance(), mDocumentLocalPath);
        // A null decode still calls onDocumentLoaded so the loading state ends, but the view is
        // left empty.
        if (bitmap != null) {
            // ImageSource.bitmap wraps the already decoded bitmap instead of having the view read
            // the file again.
            photoView.setImage(ImageSource.bitmap(bitmap));
        } else{
            if (mLoadingCallbackHandler != null)
                mLoadingCallbackHandler.onDocumentLoaded();
            Logr.warn(getClass().getSimpleName() + ".onRenderDocument , show nothing, maybe it is a fake bitmap");
        }
    }

    @Override
    protected void displayDocumentOutline() {
        //No outline required for photos
    }

    @Override
    protected void printDocument() {
        if(bitmap != null) {
            PrintHelper photoPrinter = new PrintHelper(getActivity());
            // SCALE_MODE_FIT scales the whole image onto the page, which may leave margins.
            photoPrinter.setScaleMode(PrintHelper.SCALE_MODE_FIT);

            // The parts are joined without a separator, so "Learn" and "Beach" give "LearnBeach".
            String jobName = BbLearnApplication.getInstance().getAppName() +
                    mContentData.getTitle();
            photoPrinter.printBitmap(jobName, bitmap);
        }
        else {
            Logr.warn(getClass().getSimpleName() + ".printDocument, maybe it is a fake bitmap");
        }
    }

}
