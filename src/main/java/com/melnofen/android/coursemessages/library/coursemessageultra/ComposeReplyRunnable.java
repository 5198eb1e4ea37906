/*
 * Restores a reply draft into a detail fragment's inline editor. It collapses the editor first. It
 * then enables the send button only when the draft holds visible text. Finally it reloads the
 * editor with the draft, the fragment's course id and the XSRF token.
 */
package com.melnofen.android.coursemessages.library.coursemessageultra;

import com.melnofen.android.base.view.BbEditorView;
import com.melnofen.android.coursemessages.library.R;
import com.melnofen.android.coursemessages.library.eventbusmodel.TabletComposeMessage;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public final class ComposeReplyRunnable implements Runnable
{
    public final CourseMessageDetailsUltraFragment fragment;

    public final TabletComposeMessage message;

    public ComposeReplyRunnable(CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment, TabletComposeMessage tabletComposeMessage) {
        this.fragment = courseMessageDetailsUltraFragment;
        this.message = tabletComposeMessage;
    }

    @Override
    public final void run() {
        CourseMessageDetailsUltraFragment fragment = this.fragment;
        fragment.mBbEditorView.toggleExpand(false);
        TabletComposeMessage tabletComposeMessage = this.message;
        // The draft is trimmed and reduced to plain text without blank lines before the check, so
        // a draft made only of markup or whitespace leaves send disabled.
        fragment.setSendButtonEnabled(
            !StringUtil.isEmpty(HtmlUtil.getPlainTextWithoutLineSpace(tabletComposeMessage.getBBEditorText().trim())));
        BbEditorView bbEditorView = fragment.mBbEditorView;

        CourseMessageDetailsUltraFragment courseMessageDetailsUltraFragment = this.fragment;
        // The draft is passed as the editor's initial text and the add-reply string as its last
        // argument. The cast requires the fragment's presenter to be a
        // CourseMessageUltraPresenter.
        bbEditorView.injectValuesToLoadHtml(
            courseMessageDetailsUltraFragment, courseMessageDetailsUltraFragment.mCourseId,
            ((CourseMessageUltraPresenter) courseMessageDetailsUltraFragment.getPresenter()).getXSRFToken(),
            tabletComposeMessage.getBBEditorText(), fragment.getString(R.string.bbcourse_messages_add_reply));
    }
}
