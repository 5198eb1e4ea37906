/*
 * Runs one course assessment fetch for an Rx subscriber, in one of two modes chosen by
 * initialLoad. The initial mode calls the provider synchronously with no callback, emits its
 * return value and completes. The other mode passes a CourseAssessmentCallbackAdapter, drops the
 * return value, and leaves onNext, onCompleted and onError to the provider's callbacks.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import com.melnofen.android.appkit.exception.CommonException;

import rx.Observable;
import rx.Subscriber;

public final class CourseAssessmentsOnSubscribe implements Observable.OnSubscribe {

    public final CourseAssessmentsPresenter presenter;
    public final boolean initialLoad;

    public CourseAssessmentsOnSubscribe(CourseAssessmentsPresenter presenter, boolean initialLoad) {
        this.presenter = presenter;
        this.initialLoad = initialLoad;
    }


    @Override
    public final void call(Object obj) {
        Subscriber subscriber = (Subscriber) obj;
        try {

            if (initialLoad) {
                // Reads presenter.details, so init must have run before the observable is
                // subscribed.
                subscriber.onNext(presenter.getDataProvider().getCourseAssessments(presenter.details.getCourseId(), presenter.details.isOrganization(), true, null));
                subscriber.onCompleted();
                return;
            }
            presenter.getDataProvider().getCourseAssessments(presenter.details.getCourseId(), presenter.details.isOrganization(), false, new CourseAssessmentCallbackAdapter(subscriber));
        } catch (CommonException th) {
            subscriber.onError(th);
        }
    }
}
