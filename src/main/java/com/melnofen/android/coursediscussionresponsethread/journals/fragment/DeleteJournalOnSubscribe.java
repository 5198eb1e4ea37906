/*
 * Deletes a journal entry when subscribed. It uses the presenter's data provider, or creates a
 * coursejournal provider through DataProviderManager when the presenter has none, and deletes
 * entryId under the journal held in presenter.journalDetail. On success the subscriber gets false
 * and then completion. A CommonException is passed on as is, and any other exception becomes a
 * GENERAL_ERROR CommonException.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DeleteJournalOnSubscribe implements Observable.OnSubscribe<Boolean> {

    public final String entryId;
    public final CourseJournalPresenter presenter;

    public DeleteJournalOnSubscribe(CourseJournalPresenter presenter,
                                    String entryId) {
        this.presenter = presenter;
        this.entryId = entryId;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        try {
            CourseJournalDataProvider dataProvider = null;
            subscriber.onStart();
            dataProvider = presenter.getDataProvider();

            // A provider created here is used only for this call and is not stored back on the
            // presenter.
            if (dataProvider == null) {
                DataProviderManager dataProviderManager = DataProviderManager.getInstance();
                dataProvider = (CourseJournalDataProvider) dataProviderManager.createDataProvider("coursejournal");
            }

            // presenter.journalDetail must be loaded before subscribing, since its journal id is
            // read here.
            dataProvider.deleteJournalEntry(CourseJournalPresenter.getCourseIdForDeleteEntry(presenter)
                            , presenter.journalDetail.getJournalId(), entryId, presenter.mIsOrganization);

            // The emitted value is always false; the delete subscribers ignore onNext and act on
            // completion.
            subscriber.onNext(false);
            subscriber.onCompleted();
        } catch (CommonException e) {
            Logr.error("CourseJournalPresenter", "Exception caught", e);
            subscriber.onError(e);
        } catch (Exception e) {
            Logr.error("CourseJournalPresenter", "Exception caught", e);
            subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
        }
    }

}
