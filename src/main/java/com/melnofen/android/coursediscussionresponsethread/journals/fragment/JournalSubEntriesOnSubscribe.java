/*
 * Fetches a page of sub-entries for a single entry, identified by the presenter's mJournalId and
 * mEntryId, emitting the provider's result once and then completing, or calling onError on any
 * exception. Paging uses mLimit with mSubEntriesOffset, which is separate from the offset the
 * entries fetch uses, so the two lists page independently.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class JournalSubEntriesOnSubscribe
    implements Observable.OnSubscribe
{

    @Override
    public void call(Object subscriber)
    {
        Observer observer = (Subscriber)subscriber;
        CourseJournalPresenter presenter = this.presenter;
        // As in JournalListOnSubscribe, the provider lookup is inside the try, so lookup failures
        // are reported through onError.
        try
        {
            CourseJournalDataProvider coursejournaldataprovider = presenter.getDataProvider();
            // Fall back to a freshly created provider when the presenter has none
            CourseJournalDataProvider dataProvider;
            if(coursejournaldataprovider == null)
                dataProvider = (CourseJournalDataProvider)DataProviderManager.getInstance().createDataProvider("coursejournal");
            else
                dataProvider = coursejournaldataprovider;
            // All ids and paging values are read at subscription time. The journal id has no
            // fallback to journalDetail here, unlike the entries fetch.
            observer.onNext(dataProvider.fetchJournalSubEntriesList(CourseJournalPresenter.getSubEntriesCourseId(presenter), presenter.mJournalId, presenter.mEntryId, presenter.mIsOrganization, refresh, presenter.mLimit, presenter.mSubEntriesOffset));
            observer.onCompleted();
            return;
        }
        catch(Exception exception)
        {
            observer.onError(exception);
            return;
        }
    }

    public final CourseJournalPresenter presenter;
    public final boolean refresh;

    public JournalSubEntriesOnSubscribe(CourseJournalPresenter presenter, boolean refresh)
    {
        this.presenter = presenter;
        this.refresh = refresh;
    }
}
