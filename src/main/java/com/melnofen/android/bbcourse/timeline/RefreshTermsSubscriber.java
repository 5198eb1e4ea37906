package com.melnofen.android.bbcourse.timeline;

import rx.android.schedulers.AndroidSchedulers;

import unnamed.CourseTimelineSubscriber;
import unnamed.TermsRefreshSubscriber;

public class RefreshTermsSubscriber extends CourseTimelineSubscriber {
    public final CourseTimelineComponentFragmentPresenter outerPresenter;

    public RefreshTermsSubscriber(CourseTimelineComponentFragmentPresenter presenter) {
        // The terms subscriber's viewer calls go to this presenter's viewer.
        super(presenter);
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
