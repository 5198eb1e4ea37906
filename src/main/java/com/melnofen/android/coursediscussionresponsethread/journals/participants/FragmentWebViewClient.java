/*
 * WebViewClient for the participants fragment's WebView that reports page completion to the New
 * Relic instrumentation callbacks and sends every link request into the app's file-view component,
 * carrying the fragment's course context, in place of WebView navigation.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.participants;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.CourseDiscussionResponseThreadComponent;
import com.newrelic.agent.android.webView.WebViewInstrumentationCallbacks;

/**
 * Description: WebView client defined, override shouldOverrideUrlLoading method.
 */
public final class FragmentWebViewClient extends WebViewClient {
    public final JournalParticipantsFragment fragment;

    public FragmentWebViewClient(JournalParticipantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        WebViewInstrumentationCallbacks.onPageFinishedCalled(this, webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();

        // The component URI combines the tapped URL with the fragment's course id, course work id
        // and organization flag, read at the moment of the tap.
        fragment.startComponent(CourseDiscussionResponseThreadComponent
                .FileView
                .componentUri(
                        url,
                        fragment.mCourseId,
                        fragment.mCourseWorkId,
                        fragment.mIsOrganization));
        // Returning true marks the load as handled, so the WebView itself never navigates away
        // from the description page.
        return true;
    }
}
