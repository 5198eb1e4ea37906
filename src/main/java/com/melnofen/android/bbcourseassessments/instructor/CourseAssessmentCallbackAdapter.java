/*
 * Bridges the data provider's callback interface onto an RxJava Subscriber: a received response
 * becomes onNext, completion becomes onCompleted, and a CommonException becomes onError. This lets
 * a provider that reports through callbacks feed the same subscriber chain that the synchronous
 * initial load uses.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.mobile.android.bbfoundation.data.Response;

import rx.Subscriber;

public final class CourseAssessmentCallbackAdapter implements CourseAssessmentsViewPagerDataProvider.CourseAssessmentCallback {
    public final Subscriber subscriber;

    public CourseAssessmentCallbackAdapter(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void onCourseAssessmentsReceived(Response response) {
        this.subscriber.onNext(response);
    }

    @Override
    public final void onComplete() {
        this.subscriber.onCompleted();
    }

    @Override
    public final void onError(CommonException commonException) {
        this.subscriber.onError(commonException);
    }
}
