/*
 * Records a loaded journal detail on the presenter. onNext keeps the grade detail for graded
 * journals, always stores the journal id, and starts loadJournalEntries when loadEntries is set.
 * onCompleted runs a further detail load with false for reload when reload is set.
 */
package com.melnofen.android.coursediscussionresponsethread.journals.fragment;

import com.melnofen.android.coursediscussionresponsethread.journals.model.JournalDetailModel;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Subscriber;

public final class LoadJournalDetailSubscriber extends Subscriber<JournalDetailModel> {

    public final boolean reload;
    public final boolean loadEntries;
    public final CourseJournalPresenter presenter;

    public LoadJournalDetailSubscriber(CourseJournalPresenter presenter, boolean reload, boolean loadEntries) {
        this.presenter = presenter;
        this.reload = reload;
        this.loadEntries = loadEntries;
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onCompleted() {
        // This runs after onNext, so mJournalId already holds the model's id when it is tested for
        // emptiness here.
        if (reload)
            presenter.loadJournalDetail(false, StringUtil.isEmpty(presenter.mJournalId));
    }

    @Override
    public final void onError(Throwable e) {
        presenter.mViewer.handleError(e, reload);
    }

    @Override
    public final void onNext(JournalDetailModel model) {
        // For ungraded journals gradeDetail is left as it was, so it may keep an earlier value.
        if (model.isGraded()) {
            presenter.gradeDetail = model.getGradeDetail();
        }
        presenter.mJournalId = model.getJournalId();
        if (loadEntries)
            presenter.loadJournalEntries(reload);
    }
}
