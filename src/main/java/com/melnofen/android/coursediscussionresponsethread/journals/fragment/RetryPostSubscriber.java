/*
 * Handles the result of a retried journal action by its RetryContentType, in six cases: entry
 * post, edit and delete, and comment post, edit and delete. On success, entry cases reset entry
 * paging and reload the entries; an edit made from the next-page header updates that header
 * instead. Comment cases reload the sub-entry detail for entryId. Failures go to
 * onFailurePostEntry for posts and edits and to showDeleteError for deletes, both delete outcomes
 * call logDeletePostEnd, and other retry types are ignored.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.mobile.android.bbfoundation.data.coursediscussion.RetryContentType;

import rx.Subscriber;

public final class RetryPostSubscriber extends Subscriber<Boolean> {

    public final CourseJournalPresenter presenter;
    public final RetryContentType retryType;
    public final String entryId;
    public final boolean replyFlag;

    public RetryPostSubscriber(CourseJournalPresenter presenter, RetryContentType retryType, boolean replyFlag, String entryId) {
        this.presenter = presenter;
        this.retryType = retryType;
        this.replyFlag = replyFlag;
        this.entryId = entryId;
    }

    @Override
    public final void onCompleted() {
        if (retryType == RetryContentType.POST_JOURNAL_ENTRY_WITH_RETRY) {
            presenter.mViewer.onSuccessPostEntry(replyFlag, 0);
            // Paging is reset to mLimit and mDefaultOffset before the reload, so the reload does
            // not go on from the offset an earlier load left.
            presenter.setEntriesLimitOffset(presenter.mLimit, presenter.mDefaultOffset);
            presenter.loadJournalEntries(false);
        } else if (retryType == RetryContentType.EDIT_JOURNAL_ENTRY_WITH_RETRY) {
            presenter.mViewer.onSuccessPostEntry(true, 0);
            // An edit always reports true as the post flag. When it came from the next-page
            // header, only the header is refreshed from mSelectedParams and the entry list is not
            // reloaded.
            if (!presenter.mIsNextPageHeader) {
                presenter.setEntriesLimitOffset(presenter.mLimit, presenter.mDefaultOffset);
                presenter.loadJournalEntries(false);
            } else
                presenter.updateHeaderEntryData(presenter.mSelectedParams);
        } else if (retryType == RetryContentType.DELETE_JOURNAL_ENTRY_WITH_RETRY) {
            // A retried delete does not touch pendingDeleteItems, unlike the direct delete
            // subscribers.
            presenter.mViewer.showDeleteSuccess(false);
            presenter.setEntriesLimitOffset(presenter.mLimit, presenter.mDefaultOffset);
            presenter.loadJournalEntries(false);
            CourseJournalPresenter.logDeletePostEnd(presenter);
        } else if (retryType == RetryContentType.POST_JOURNAL_COMMENT_WITH_RETRY) {
            // Comment outcomes reload only the detail of entryId, with refresh off, rather than
            // the whole entry list.
            presenter.mViewer.onSuccessPostEntry(replyFlag, 0);
            presenter.loadJournalSubEntryDetail(false, entryId);
        } else if (retryType == RetryContentType.EDIT_JOURNAL_COMMENT_WITH_RETRY) {
            presenter.mViewer.onSuccessPostEntry(true, 0);
            presenter.loadJournalSubEntryDetail(false, entryId);
        } else if (retryType == RetryContentType.DELETE_JOURNAL_COMMENT_WITH_RETRY) {
            presenter.mViewer.showDeleteSuccess(false);
            presenter.loadJournalSubEntryDetail(false, entryId);
            CourseJournalPresenter.logDeletePostEnd(presenter);
        }
    }

    @Override
    public final void onError(Throwable e) {
        // Failed entry posts and edits pass an empty id, while the comment cases below pass
        // entryId, so the viewer can tell them apart.
        if (retryType == RetryContentType.POST_JOURNAL_ENTRY_WITH_RETRY)
            presenter.mViewer.onFailurePostEntry(replyFlag, "");
        else if (retryType == RetryContentType.EDIT_JOURNAL_ENTRY_WITH_RETRY)
            presenter.mViewer.onFailurePostEntry(true, "");
        else if (retryType == RetryContentType.DELETE_JOURNAL_ENTRY_WITH_RETRY) {
            // For an entry delete, entryId goes in the entry position and the parent id is empty.
            presenter.mViewer.showDeleteError(e, replyFlag, entryId, "");
            CourseJournalPresenter.logDeletePostEnd(presenter);
        } else if (retryType == RetryContentType.POST_JOURNAL_COMMENT_WITH_RETRY)
            presenter.mViewer.onFailurePostEntry(replyFlag, entryId);
        else if (retryType == RetryContentType.EDIT_JOURNAL_COMMENT_WITH_RETRY)
            presenter.mViewer.onFailurePostEntry(true, entryId);
        else if (retryType == RetryContentType.DELETE_JOURNAL_COMMENT_WITH_RETRY) {
            // Here the order is reversed: the entry id is empty and entryId fills the
            // parentEntryId position.
            presenter.mViewer.showDeleteError(e, replyFlag,"", entryId);
            CourseJournalPresenter.logDeletePostEnd(presenter);
        }
    }

    @Override
    public final void onNext(Boolean aBoolean) {
        // nothing
    }
}
