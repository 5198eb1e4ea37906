/*
 * Opens each link tapped in the feedback web view through FileView's component URI, built from the
 * fragment's course id, submission id and organization flag, instead of loading it in the web view
 * itself.
 */
package com.melnofen.android.assessmentfeedback;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.melnofen.mobile.android.bbkit.view.BbKitWebViewClient;

public final class FeedbackWebViewClient extends BbKitWebViewClient {
    public final AssessmentFeedbackFragment fragment;

    public FeedbackWebViewClient(AssessmentFeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final String viewUrl = request.getUrl().toString();
        fragment.startComponent(AssessmentFeedbackComponent.FileView.componentUri(fragment.courseId, fragment.submissionId, viewUrl, fragment.isOrganization));
        // Returning true stops the web view from loading the URL itself.
        return true;
    }
}
