/*
 * Shows an image file: it decodes the local file to a Bitmap and then either displays it in a
 * zoomable SubsamplingScaleImageView or, for GIFs, loads it into a WebView page. The decoded
 * bitmap is kept for printDocument. When decoding fails it reports the failure through the load
 * handler, and can delete the local file if renderDocument asked for that.
 */
package com.melnofen.android.bbfileview.content;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.print.PrintHelper;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbfileview.R;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ImageUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitWebViewHelper;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;

import unnamed.DefaultWebViewClient;

public class ContentPhotoFragment extends ContentBaseDocumentFragment {
    public SubsamplingScaleImageView imageView;
    public WebView gifWebView;
    /**
     * Reset to false at the start of each render.
     */
    public boolean imageLoaded;

    /**
     * Kept from the last render; null when decoding failed, which disables printing in practice.
     */
    public Bitmap bitmap;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.file_view_content_photo_layout, container, false);
        imageView = (SubsamplingScaleImageView) root.findViewById(R.id.content_photo_data);
        gifWebView = (WebView) root.findViewById(R.id.wv_content_gif);

        return root;
    }

    @Override
    public void printDocument() {
        // The job name is the app name directly followed by the file name, with no separator.
        if (bitmap != null) {
            PrintHelper printHelper = new PrintHelper(requireContext());

            printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
            printHelper.printBitmap(BbAppKitApplication.getInstance().getAppName() + mContentData.getFileName(), bitmap);
        } else {
            Logr.warn(this.getClass().getSimpleName() + ".printDocument, maybe it is a fake bitmap");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listen for image load events of the SubsamplingScaleImageView
        imageView.setOnImageEventListener(new PhotoImageEventListener(ContentPhotoFragment.this));
    }

    /**
     * Always reports printable, even when no bitmap exists; printDocument then only logs a
     * warning.
     */
    @Override
    public boolean isPrintable() {
        return true;
    }

    @Override
    public void onRenderDocument() {
        super.onRenderDocument();
        imageLoaded = false;

        // A null result sends control to the failure branch below.
        bitmap = ImageUtil.getBitmap(BbAppKitApplication.getInstance(), mDocumentLocalPath, true);
        if (bitmap != null) {
            // Check if the image is a GIF
            String fileType = mContentData.getMetadata().get(FileModel.MetaType.fileType);
            // The type comes from FileModel metadata, not the file bytes. Matching is
            // case-insensitive, so "GIF" also takes the WebView path.
            if (!StringUtil.isEmpty(fileType) && fileType.equalsIgnoreCase("gif")) {
                imageView.setVisibility(View.GONE);
                gifWebView.setVisibility(View.VISIBLE);

                // Apply the common web settings to the GIF Web View
                BbKitWebViewHelper.applyCommonWebSettings(gifWebView);
                gifWebView.getSettings().setBuiltInZoomControls(false);
                gifWebView.getSettings().setDisplayZoomControls(false);
                gifWebView.getSettings().setLoadWithOverviewMode(true);
                gifWebView.getSettings().setUseWideViewPort(true);
                gifWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);

                gifWebView.setWebViewClient(new DefaultWebViewClient());

                // Wrap the GIF in an HTML page that uses the centering stylesheet
                String html = "<html><link rel='stylesheet' type='text/css' href='bbfileview_center_gif.css' />" +
                    "<body><img src=" + "file://" +
                    mDocumentLocalPath.replaceAll(" ", "%20") +
                    "></body></html>";

                // Using the asset folder as the base URL lets the relative stylesheet href resolve
                // to the app's assets.
                gifWebView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);

                // Only the GIF branch reports success here; the bitmap branch below makes no
                // callback.
                mLoadingCallbackHandler.onDocumentLoaded();
            } else {
                imageView.setVisibility(View.VISIBLE);
                gifWebView.setVisibility(View.GONE);
                imageView.setImage(ImageSource.bitmap(bitmap));
            }
        } else {
            // Failure is reported with the no-app title string as the message.
            if (mLoadingCallbackHandler != null) {
                mLoadingCallbackHandler.onDocumentLoadFailed(getString(R.string.bbfileview_noapp_for_doc_title));
            }

            // Optionally deletes the image if the bitmap is not valid
            if (mIsDeleteWhenFail && mDocumentLocalPath != null) {
                // Bitmap is not valid, no need to keep the image
                new File(mDocumentLocalPath).delete();
            }

            Logr.warn(this.getClass().getSimpleName() + ".onRenderDocument , show nothing, maybe it is a fake bitmap");
        }
    }

    @Override
    public void displayDocumentOutline() {

    }
}
