/*
 * Records that a learning module was opened, as an RxJava 1 source that emits no items. On success
 * it only completes. On any exception it logs under the bb_course_content tag and forwards the
 * error to onError.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.Subscriber;

public final class UpdateLearningModuleOpenedOnSubscribe implements Observable.OnSubscribe<Void> {
    public final CourseContentPresenter presenter;
    public final String courseId;
    public final String contentId;
    public final ContentType contentType;

    public UpdateLearningModuleOpenedOnSubscribe(CourseContentPresenter presenter, String courseId, String contentId, ContentType contentType) {
       this.presenter = presenter;
       this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    @Override
    public final void call(Subscriber<? super Void> subscriber) {
        try {
            // Reads dataProvider and mIsOrganization from the presenter at subscription time, not
            // at construction. If dataProvider is null, the call throws NullPointerException,
            // which the catch below logs and forwards.
            this.presenter.dataProvider
                    .updateLearningModuleOpenedState(this.courseId, this.contentId, this.contentType, this.presenter.mIsOrganization);
            subscriber.onCompleted();

        } catch (Exception e) {
            Logr.error("bb_course_content", e);
            subscriber.onError(e);
        }
    }
}
