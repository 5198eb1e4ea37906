/*
 * Deletes a comment beneath a journal entry when subscribed. It first looks up the entry for
 * entryId through the presenter and records it as selectedEntry and mEntryId. It then calls
 * deleteSubEntryComment on the presenter's provider, or on a new coursejournal provider. The
 * subscriber gets false then completion, a CommonException as is, or a GENERAL_ERROR for any other
 * failure.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class DeleteSubEntryOnSubscribe implements Observable.OnSubscribe<Boolean> {

    public final String entryId;
    public final CourseJournalPresenter presenter;

    public DeleteSubEntryOnSubscribe(CourseJournalPresenter presenter,
                                     String entryId) {
        this.presenter = presenter;
        this.entryId = entryId;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        try {
            CourseJournalDataProvider dataProvider = null;
            subscriber.onStart();
            // This changes shared presenter state before the delete runs, so selectedEntry and
            // mEntryId stay changed even if the delete fails. If findEntryById returns null, the
            // next line throws and the subscriber receives GENERAL_ERROR.
            presenter.selectedEntry = presenter.findEntryById(entryId);
            presenter.mEntryId = presenter.selectedEntry.getEntryId();

            dataProvider = presenter.getDataProvider();

            if (dataProvider == null) {
                DataProviderManager dataProviderManager = DataProviderManager.getInstance();
                dataProvider = (CourseJournalDataProvider) dataProviderManager.createDataProvider("coursejournal");
            }

            // The request takes the journal id, the freshly set mEntryId, this entryId, the
            // organization flag and the course work id, all read from the presenter at call time.
            dataProvider.deleteSubEntryComment(CourseJournalPresenter.getCourseIdForDeleteComment(presenter)
                    , presenter.mJournalId, presenter.mEntryId, entryId, presenter.mIsOrganization, presenter.mCourseWorkId);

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
