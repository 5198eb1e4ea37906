/*
 * Passes each fetched participant list to the presenter's static showParticipants. Failures go to
 * handleError with the showErrors flag, and completion has no effect.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;

import rx.Subscriber;

public final class ShowParticipantsSubscriber extends Subscriber<JournalParticipantListModel> {

    public final boolean showErrors;
    public final CourseJournalPresenter presenter;

    public ShowParticipantsSubscriber(CourseJournalPresenter presenter, boolean showErrors) {
        this.presenter = presenter;
        this.showErrors = showErrors;
    }

    @Override
    public final void onCompleted() {

    }

    @Override
    public final void onError(Throwable e) {
        presenter.mViewer.handleError(e, showErrors);
    }

    @Override
    public final void onNext(JournalParticipantListModel model) {
        // This differs from LoadParticipantsSubscriber only in calling showParticipants rather
        // than loadParticipants.
        CourseJournalPresenter.showParticipants(presenter, model);
    }

}
