/*
 * Retries a journal post, edit or delete of the given RetryContentType through the provider's
 * retryJournalEntry. It uses the presenter's provider, or a new coursejournal one. Success emits
 * true and then completes. Any exception goes to onError unchanged and is logged afterwards.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class RetryPostOnSubscribe implements Observable.OnSubscribe<Boolean> {

    public final CourseJournalPresenter presenter;
    public final RetryContentType retryType;

    public RetryPostOnSubscribe(CourseJournalPresenter presenter, RetryContentType retryType) {
        this.presenter = presenter;
        this.retryType = retryType;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        try {
            CourseJournalDataProvider dataProvider = null;
            dataProvider = presenter.getDataProvider();

            if (dataProvider == null) {
                DataProviderManager dataProviderManager = DataProviderManager.getInstance();
                dataProvider = (CourseJournalDataProvider) dataProviderManager.createDataProvider(
                        "coursejournal");
            }
            // Only the course id, the organization flag and the retry type are sent; no journal or
            // entry id is passed here.
            dataProvider.retryJournalEntry(CourseJournalPresenter.getCourseIdForRetry(presenter)
                    , presenter.mIsOrganization, retryType);

            // Always emits true; any result from retryJournalEntry itself is not used.
            subscriber.onNext(true);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            Logr.error("CourseJournalPresenter", "Exception caught", e);
        }
    }
}
