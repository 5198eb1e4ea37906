/*
 * Takes one journal detail result, copies its entries, entry count, closed flag and paging model
 * onto the presenter's shared journalDetail, and then has the presenter rebuild its details from
 * that object. On completion it may start a follow-up entries load, and every error goes to the
 * presenter's viewer together with this subscription's refresh flag.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.coursediscussionresponsethread.discussiondetail.model.PagingModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalEntriesModel;

import java.util.ArrayList;

import rx.Subscriber;

public final class JournalDetailSubscriber extends Subscriber
{
    @Override
    public void onCompleted()
    {
        // The follow-up loadJournalEntries(false) runs only when this subscription was created
        // with both refresh and loadEntries true; in any other case completion does nothing.
        if(refresh && loadEntries)
            presenter.loadJournalEntries(false);
    }

    @Override
    public void onError(Throwable throwable)
    {
        presenter.mViewer.handleError(throwable, refresh);
    }

    @Override
    public void onNext(Object value)
    {
        // The cast expects every emitted value to be a JournalDetailModel; any other type throws
        // ClassCastException.
        JournalDetailModel journalDetailModel = (JournalDetailModel)value;
        ArrayList<JournalEntriesModel> entries = journalDetailModel.getEntries();
        PagingModel pagingModel = journalDetailModel.getPagingModel();
        // Only these four fields are copied into presenter.journalDetail and the rest of it is
        // left as it was, so that object must already be non-null here.
        presenter.journalDetail.setEntries(entries);
        presenter.journalDetail.setEntriesCount(journalDetailModel.getEntriesCount());
        presenter.journalDetail.setIsClosed(journalDetailModel.isClosed());
        presenter.journalDetail.setPagingModel(pagingModel);
        // The rebuild comes after all four setters so that it sees the new entries, count, closed
        // flag and paging together.
        presenter.buildJournalDetails(presenter.journalDetail);
    }

    public final CourseJournalPresenter presenter;
    public final boolean refresh;
    public final boolean loadEntries;

    public JournalDetailSubscriber(CourseJournalPresenter presenter, boolean refresh, boolean loadEntries)
    {
        this.presenter = presenter;
        this.refresh = refresh;
        this.loadEntries = loadEntries;
    }
}
