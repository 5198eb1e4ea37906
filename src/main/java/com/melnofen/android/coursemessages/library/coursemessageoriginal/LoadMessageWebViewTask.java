/*
 * Loads one message's description into the details fragment's web view through WebviewUtil. The
 * call passes the fragment's course and conversation ids, false as the first flag, the fragment
 * itself and an empty last argument.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import androidx.annotation.NonNull;

import com.melnofen.android.coursemessages.library.WebviewUtil;
import com.melnofen.android.coursemessages.library.data.MessagesModel;

public final class LoadMessageWebViewTask implements Runnable {

    @NonNull
    public final CourseMessageDetailsFragment fragment;

    @NonNull
    public final MessagesModel message;

    public LoadMessageWebViewTask(@NonNull CourseMessageDetailsFragment fragment, @NonNull MessagesModel message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The fragment's fields are read when run executes, not when the task is built.
        String description = this.message.getMessageDescription();
        CourseMessageDetailsFragment courseMessageDetailsFragment = this.fragment;
        WebviewUtil.loadContentInWebView(false, description, courseMessageDetailsFragment.mCourseId, courseMessageDetailsFragment.mConversationId, courseMessageDetailsFragment.detailsWebView, courseMessageDetailsFragment, "");
    }
}
