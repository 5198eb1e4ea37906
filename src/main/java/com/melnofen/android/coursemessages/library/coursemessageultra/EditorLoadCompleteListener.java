/*
 * When the reply editor finishes loading, injects its startup values: the fragment, the course id,
 * the presenter's XSRF token, an empty initial text and the add-reply string.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;

public final class EditorLoadCompleteListener implements BbEditorView.EditorLoadListener
{
    public final CourseMessageDetailsUltraFragment fragment;

    public EditorLoadCompleteListener(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment) {
        this.fragment = courseMessageDetailsUltraFragment;
    }

    @Override
    public final void onLoadComplete() {
        BbEditorView bbEditorView = this.fragment.mBbEditorView;
        CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment = this.fragment;
        // Same call as in ComposeReplyRunnable but with empty text, so the editor starts blank;
        // the presenter must be a CourseMessageUltraPresenter for the cast.
        bbEditorView.injectValuesToLoadHtml(courseMessageDetailsUltraFragment, courseMessageDetailsUltraFragment.mCourseId, ((CourseMessageUltraPresenter) courseMessageDetailsUltraFragment.getPresenter()).getXSRFToken(), "", this.fragment.getString(R.string.bbcourse_messages_add_reply));
    }
}
