package com.melnofen.android.bbcourse.timeline;

import rx.android.schedulers.AndroidSchedulers;

import unnamed.TermsRefreshSubscriber;

public class RefreshTermsSubscriber extends CourseTimelineComponentFragmentPresenter.TermsSubscriber {
    public final CourseTimelineComponentFragmentPresenter outerPresenter;

    public RefreshTermsSubscriber(CourseTimelineComponentFragmentPresenter presenter) {
        // TermsSubscriber is an inner class, so it needs an enclosing presenter. Its mViewer calls
        // then go to that presenter's viewer.
        presenter.super();
        outerPresenter = presenter;
    }

    // After the reset load completes, load the terms again without a reset.
    @Override
    public void onCompleted() {
        outerPresenter.subscribe(outerPresenter.getTermsObservable(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TermsRefreshSubscriber(this)));
    }
}
