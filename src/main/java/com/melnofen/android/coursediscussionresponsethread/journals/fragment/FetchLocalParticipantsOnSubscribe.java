/*
 * Fetches a participant list through the provider's fetchLocalParticipantsList, starting at the
 * given offset, for the presenter's course and journal. It emits that one model and then
 * completes. The presenter's provider is used when present; otherwise a new coursejournal provider
 * is created.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;

import rx.Observable;
import rx.Subscriber;

public final class FetchLocalParticipantsOnSubscribe implements Observable.OnSubscribe<JournalParticipantListModel> {

    public final int offset;
    public final CourseJournalPresenter presenter;

    public FetchLocalParticipantsOnSubscribe(CourseJournalPresenter presenter, int offset) {
        this.presenter = presenter;
        this.offset = offset;
    }

    @Override
    public final void call(Subscriber<? super JournalParticipantListModel> subscriber) {
        JournalParticipantListModel model;
        try {
            CourseJournalDataProvider dataProvider = null;
            dataProvider = presenter.getDataProvider();

            if (dataProvider == null) {
                DataProviderManager dataProviderManager = DataProviderManager.getInstance();
                dataProvider = (CourseJournalDataProvider) dataProviderManager.createDataProvider(
                        "coursejournal");
            }

            // Only offset comes from this object; mJournalId and mIsOrganization are read from the
            // presenter when call runs, so they must be set before subscribing.
            model = dataProvider.fetchLocalParticipantsList(CourseJournalPresenter.getCourseIdForLocalParticipants(presenter)
                    , presenter.mJournalId, offset, presenter.mIsOrganization);

            subscriber.onNext(model);
            subscriber.onCompleted();
        } catch (Exception e) {
            // Unlike the delete subscriptions, this passes any exception on unchanged, without
            // logging or wrapping it.
            subscriber.onError(e);
        }
    }
}
