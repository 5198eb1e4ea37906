/*
 * Fetches a page of participants through the provider's fetchParticipantsList and emits that one
 * model before completing. Paging uses this call's offset with the presenter's mLimit and
 * mParticipantOffset. The presenter's provider is used when present, or a new coursejournal
 * provider is created. Any exception goes to onError unchanged.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalParticipantListModel;

import rx.Observable;
import rx.Subscriber;

public final class FetchParticipantsOnSubscribe implements Observable.OnSubscribe<JournalParticipantListModel> {

    public final int offset;
    /**
     * Passed as the final argument of fetchParticipantsList.
     */
    public final boolean includeAll;
    public final CourseJournalPresenter presenter;

    public FetchParticipantsOnSubscribe(CourseJournalPresenter presenter, int offset, boolean includeAll) {
        this.presenter = presenter;
        this.offset = offset;
        this.includeAll = includeAll;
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

            // Both this offset and presenter.mParticipantOffset are sent, and the presenter fields
            // are read when call runs, not when this object is built.
            model = dataProvider.fetchParticipantsList(CourseJournalPresenter.getCourseIdForParticipants(presenter)
                    , presenter.mJournalId, offset, presenter.mLimit, presenter.mParticipantOffset
                    , presenter.mIsOrganization, includeAll);

            subscriber.onNext(model);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
