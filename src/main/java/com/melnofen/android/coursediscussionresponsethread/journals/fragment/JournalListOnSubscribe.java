/*
 * Loads journal list data for the presenter's course work when subscribed, stores it in
 * presenter.journalDetail, and then emits that same object once before completing. Because of this
 * side effect, code that later reads journalDetail, such as JournalDetailSubscriber and the
 * entries fetch fallback, sees the value this call left there. Any exception from the provider
 * lookup or from the fetch goes to onError.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.appkit.dataprovider.DataProviderManager;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.coursediscussionresponsethread.journals.CourseJournalDataProvider;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public final class JournalListOnSubscribe
    implements Observable.OnSubscribe
{

    @Override
    public void call(Object subscriber)
    {
        Observer observer = (Subscriber)subscriber;
        CourseJournalPresenter presenter = this.presenter;
        // The provider lookup sits inside the try here, unlike JournalEntriesOnSubscribe, so a
        // failure while creating the provider also reaches onError.
        try
        {
            CourseJournalDataProvider coursejournaldataprovider = presenter.getDataProvider();
            // Fall back to a freshly created provider when the presenter has none
            CourseJournalDataProvider dataProvider;
            if(coursejournaldataprovider == null)
                dataProvider = (CourseJournalDataProvider)DataProviderManager.getInstance().createDataProvider("coursejournal");
            else
                dataProvider = coursejournaldataprovider;
            // The student flag is read from CommonUtil.isStudent() on each subscription. If the
            // fetch throws, the assignment never happens and journalDetail keeps its previous
            // value.
            presenter.journalDetail = dataProvider.fetchJournalList(CourseJournalPresenter.getJournalListCourseId(presenter), presenter.mCourseWorkId, presenter.mIsOrganization, refresh, CommonUtil.isStudent(), presenter.mIsPushNotification);
            // The emitted object is the presenter's own field, so the subscriber and the presenter
            // share one instance and changes made by either are visible to both.
            observer.onNext(presenter.journalDetail);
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

    public JournalListOnSubscribe(CourseJournalPresenter presenter, boolean refresh)
    {
        this.presenter = presenter;
        this.refresh = refresh;
    }
}
