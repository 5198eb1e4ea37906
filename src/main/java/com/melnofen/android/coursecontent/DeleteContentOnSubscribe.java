/*
 * Runs one content deletion as an RxJava 1 source. Each subscription calls the data provider
 * through the presenter, using the presenter's course id and organization flag. On success it
 * emits true and completes, and it forwards any exception to onError.
 */
package com.melnofen.android.coursecontent;

import com.melnofen.android.coursecontent.data.ContentItem;

import rx.Observable;
import rx.Subscriber;

public final class DeleteContentOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final CourseContentPresenter presenter;
    public final ContentItem contentItem;

    public DeleteContentOnSubscribe(CourseContentPresenter presenter, ContentItem contentItem) {
        this.presenter = presenter;
        this.contentItem = contentItem;
    }

    @Override
    public final void call(Subscriber<? super Boolean> subscriber) {
        try {
            presenter.getDataProvider().deleteContent(presenter.courseId, contentItem.getContentId(), presenter.mIsOrganization);
            subscriber.onNext(true);
            subscriber.onCompleted();

        } catch (Exception e) {
            subscriber.onError(e);
        }

    }
}
