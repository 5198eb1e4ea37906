/*
 * Receives the initial fetch and, instead of ending loading on completion, starts the refresh
 * fetch with a RefreshCourseSubscriber. onNext, onError and onStart come unchanged from
 * CourseAssessmentsSubscriber.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LoadCourseSubscriber extends CourseAssessmentsPresenter.CourseAssessmentsSubscriber {

    public final CourseAssessmentsPresenter presenter;

    public LoadCourseSubscriber(CourseAssessmentsPresenter presenter) {
        // presenter.super() makes the given presenter the enclosing instance of this inner-class
        // subclass.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public final void onCompleted() {
        // The loading state from the initial load is left open here; it ends only when the refresh
        // completes or fails.
        this.presenter.subscribe(Observable.create(new CourseAssessmentsOnSubscribe(this.presenter, false)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RefreshCourseSubscriber(this)));
    }
}
