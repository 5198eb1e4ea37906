/*
 * Intercepts every non-empty link in feedback web content: the URL is matched against the base
 * view's embedded attachments to get an attachment id, and both are handed to the submission
 * listeners.
 */
package com.melnofen.android.submissiondetail.view;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

public final class FeedbackLinkWebViewClient extends BbKitWebViewClient {

    public final AssessmentBaseView baseView;

    public FeedbackLinkWebViewClient(AssessmentBaseView baseView) {
        this.baseView = baseView;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String url = uri.toString();

        if (!StringUtil.isEmpty(url)) {
            String attachmentId = baseView.getFileIdFromAttachments(url, baseView.getEmbeddedAttachments());
            if (baseView.mAssessmentSubmissionViewListeners != null) {
                baseView.mAssessmentSubmissionViewListeners.onFeedbackLinkClicked(attachmentId, url);
            }
            // Returns true even when no listener is set, so the WebView never opens a non-empty
            // link itself.
            return true;
        }

        // Only an empty URL is left for the WebView to load.
        return false;
    }
}
