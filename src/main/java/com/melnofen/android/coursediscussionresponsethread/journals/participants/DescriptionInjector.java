/*
 * Runnable that pushes a journal's prompt text into the fragment's description WebView, so the
 * injection can be posted to run later. It fetches the XSRF token from the fragment presenter's
 * data provider and uses a localized empty-prompt label when the journal text is empty.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.participants;

import com.melnofen.android.coursediscussionresponsethread.R;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import unnamed.JournalDetailPresenter;

/**
 * Description: Runnable interface class to inject values to the WebView and load html.
 */
public final class DescriptionInjector implements Runnable {
    public final JournalParticipantsFragment fragment;
    public final JournalDetailModel detailModel;

    public DescriptionInjector(JournalParticipantsFragment fragment, JournalDetailModel detailModel) {
        this.fragment = fragment;
        this.detailModel = detailModel;
    }

    @Override
    public final void run() {
        int postStringId = R.string.bbcourse_journal_prompt_empty_instructor_label_participant;
        String text = detailModel.getText();

        // The casts require the fragment's presenter to be a JournalDetailPresenter whose data
        // provider is a CourseJournalDataProvider; any other type throws ClassCastException here.
        fragment.descriptionWebView.injectValuesToLoadHtml(fragment.mCourseId, ((CourseJournalDataProvider) (((JournalDetailPresenter) fragment.getPresenter())).getDataProvider()).getXSRFToken(), StringUtil.isEmpty(text) ? fragment.getString(postStringId) : text);
    }
}
