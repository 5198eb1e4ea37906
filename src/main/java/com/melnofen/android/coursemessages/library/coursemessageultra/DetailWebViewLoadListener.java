/*
 * Receives callbacks from a detail fragment's web view. Load completion is posted to the UI thread
 * as a LoadCompletionRunnable of type 0. Clicked links become attachment requests for the
 * fragment's course and conversation.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import androidx.fragment.app.Fragment;

import com.melnofen.android.base.view.CourseMessageDetailView;
import com.melnofen.android.coursemessages.library.host.CourseMessagesComponent;

public final class DetailWebViewLoadListener implements CourseMessageDetailView.WebViewLoadListener {
    public final CourseMessageDetailsUltraFragment fragment;

    public DetailWebViewLoadListener(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment) {
        this.fragment = courseMessageDetailsUltraFragment;
    }

    @Override
    public final void onLoadCompleted() {
        Fragment fragment = this.fragment;
        // Without an activity there is no UI thread to post to, so a callback arriving after
        // detach is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        fragment.getActivity().runOnUiThread(new LoadCompletionRunnable(0, this));
    }

    @Override
    public final void onWebLinkClicked(String url) {
        CourseMessageDetailsUltraFragment fragment = this.fragment;
        // The result of onAttachmentClick is handed straight to the fragment's file view handling.
        fragment.startFileViewComponent(CourseMessagesComponent.onAttachmentClick(null, fragment.mCourseId, fragment.mConversationId, url));
    }
}
