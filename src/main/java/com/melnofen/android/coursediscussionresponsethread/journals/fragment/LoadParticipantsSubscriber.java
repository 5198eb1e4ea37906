/*
 * Hands each loaded participant list to the presenter's static loadParticipants. Failures go to
 * handleError, with showErrors passed along; completion does nothing.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;

import rx.Subscriber;

public final class LoadParticipantsSubscriber extends Subscriber<JournalParticipantListModel> {

    public final boolean showErrors;
    public final CourseJournalPresenter presenter;

    public LoadParticipantsSubscriber(CourseJournalPresenter presenter, boolean showErrors) {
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
        // ShowParticipantsSubscriber takes the same input but calls showParticipants instead.
        CourseJournalPresenter.loadParticipants(presenter, model);
    }
}
