/*
 * Fetches one page of journal entries synchronously when subscribed, emitting the data provider's
 * result once and then completing. The course id, journal id, profile, organization flag, limit
 * and entries offset are read from the presenter's fields at subscription time, so the presenter
 * must set them before subscribing. Any exception raised inside the try goes to onError instead.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class JournalEntriesOnSubscribe
    implements Observable.OnSubscribe
{

    @Override
    public void call(Object subscriber)
    {
        // The raw subscriber is cast to Subscriber and then used only through its Observer
        // methods.
        Observer observer = (Subscriber)subscriber;
        CourseJournalPresenter presenter = this.presenter;
        CourseJournalDataProvider coursejournaldataprovider = presenter.getDataProvider();
        // Fall back to a freshly created provider when the presenter has none
        CourseJournalDataProvider dataProvider;
        if(coursejournaldataprovider == null)
            dataProvider = (CourseJournalDataProvider)DataProviderManager.getInstance().createDataProvider("coursejournal");
        else
            dataProvider = coursejournaldataprovider;
        try
        {
            // The journal id is mJournalId unless StringUtil reports it empty, and then it is
            // taken from presenter.journalDetail, which must be non-null in that case. The refresh
            // flag is passed through unchanged, and the offset is mEntriesOffset, not the
            // sub-entries offset.
            observer.onNext(dataProvider.fetchJournalEntriesList(CourseJournalPresenter.getEntriesCourseId(presenter), StringUtil.isEmpty(presenter.mJournalId) ? presenter.journalDetail.getJournalId() : presenter.mJournalId, presenter.profileId, presenter.mIsOrganization, refresh, presenter.mLimit, presenter.mEntriesOffset));
            // onCompleted runs only after onNext returns. Because onNext sits inside the try, an
            // exception thrown by the observer's own onNext is also caught and sent to onError.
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

    public JournalEntriesOnSubscribe(CourseJournalPresenter presenter, boolean refresh)
    {
        this.presenter = presenter;
        this.refresh = refresh;
    }
}
